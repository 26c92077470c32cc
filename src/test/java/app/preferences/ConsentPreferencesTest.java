/*
 * Checks that each ConsentPreferences.setLastDenied call overwrites the stored denial time and
 * adds one to the deny count.
 */
package app.preferences;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentPreferencesTest {

    @Test
    public void eachDenialIsStoredWhereTheRetryDelayReadsItAndCounted() {
        // A fresh Robolectric application starts with no recorded denials.
        assertEquals(0, ConsentPreferences.getDenyCount());
        ConsentPreferences.setLastDenied(1234L);
        ConsentPreferences.setLastDenied(5678L);
        // ConsentManager.requestConsentWithDelay measures its wait from this key.
        assertEquals(5678L, ConsentPreferences.preferences.getLong("last_denied_consent",
                ((Number) ConsentPreferences.defaultLastDenied.value).longValue()));
        // The "at most 3 re-prompts" checks read this count.
        assertEquals(2, ConsentPreferences.getDenyCount());
    }
}

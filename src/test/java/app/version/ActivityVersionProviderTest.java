/*
 * Checks that the shared ActivityVersionProvider instance reports the same AdServices extension
 * version that SdkExtensions returns for the running platform.
 */
package app.version;

import static org.junit.Assert.assertEquals;

import android.os.ext.SdkExtensions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityVersionProviderTest {
    @Test
    public void reportsThePlatformsAdServicesExtensionVersion() {
        assertEquals(SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES), ActivityVersionProvider.instance.getVersion());
    }
}

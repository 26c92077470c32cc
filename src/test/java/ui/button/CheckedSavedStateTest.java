/*
 * Round-trips a CheckedSavedState built on an empty superstate through a Parcel. It checks that
 * the checked flag survives and that CREATOR makes arrays of the requested length.
 */
package ui.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckedSavedStateTest {

    @Test
    public void checkedStateSurvivesAParcel() {
        CheckedSavedState state = new CheckedSavedState(AbsSavedState.EMPTY_STATE);
        state.isChecked = true;
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinding before the read makes the creator start from the first written value.
        parcel.setDataPosition(0);
        assertTrue(CheckedSavedState.CREATOR.createFromParcel(parcel).isChecked);
        assertEquals(3, CheckedSavedState.CREATOR.newArray(3).length);
    }
}

/*
 * Saves a checked flag together with the parent view state so that it survives recreation.
 * writeToParcel writes the super state and then an int, and the Parcel constructor reads them back
 * in the same order.
 */
package ui.button;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class CheckedSavedState extends AbsSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new CheckedStateCreator(6);
    public boolean isChecked;

    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    public CheckedSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        if (classLoader == null) {
            getClass().getClassLoader();
        }
        // Only exactly 1 reads as checked, and writeToParcel writes only 1 or 0.
        this.isChecked = parcel.readInt() == 1;
    }

    @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSuperState(), i);
        parcel.writeInt(this.isChecked ? 1 : 0);
    }
}

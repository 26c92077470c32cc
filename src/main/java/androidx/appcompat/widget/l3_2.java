package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import ui.button.CheckedSavedState;

/**
 * The parcel creator of the saved state of the given kind; kind 6 is a button's checked state.
 */
@SuppressWarnings("rawtypes")
public final class l3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public l3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        if (this.kind == 6) {
            return new CheckedSavedState(parcel, loader);
        }
        throw new IllegalStateException("l3_2 kind " + this.kind + " has no saved state");
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public Object[] newArray(int size) {
        if (this.kind == 6) {
            return new CheckedSavedState[size];
        }
        throw new IllegalStateException("l3_2 kind " + this.kind + " has no saved state");
    }
}

package ui.button;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel creator of the saved state of the given kind; kind 6 is a button's checked state.
 */
@SuppressWarnings("rawtypes")
public final class CheckedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public CheckedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        if (this.kind == 6) {
            return new CheckedSavedState(parcel, loader);
        }
        throw new IllegalStateException("CheckedStateCreator kind " + this.kind + " has no saved state");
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
        throw new IllegalStateException("CheckedStateCreator kind " + this.kind + " has no saved state");
    }
}

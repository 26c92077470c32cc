/* The project's short form of Play-services' SafeParcelWriter (served in basement): null values are skipped. */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Each method forwards to SafeParcelWriter with the same parcel and field id, so field writes
 * belong between beginObjectHeader and the matching finishObjectHeader.
 */
public final class ParcelHelper {
    private ParcelHelper() {}

    /** headerId is always 20293, the id SafeParcelWriter writes itself. */
    public static int beginObjectHeader(Parcel out, int headerId) {
        // The headerId argument is not read; the writer chooses the header and returns the
        // position that finishObjectHeader needs later.
        return SafeParcelWriter.beginObjectHeader(out);
    }

    /**
     * start must be the value beginObjectHeader returned for this parcel, because the writer goes
     * back to it to fill in the object's total length.
     */
    public static void finishObjectHeader(Parcel out, int start) {
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    public static void writeInt(Parcel out, int id, int value) {
        SafeParcelWriter.writeInt(out, id, value);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(out, id, value, flags, false);
    }

    public static void writeString(Parcel out, int id, String value) {
        SafeParcelWriter.writeString(out, id, value, false);
    }

    /** writeStringList. */
    public static void writeList(Parcel out, int id, List value) {
        // Elements must be strings, since the list is passed on as List<String> with no check.
        SafeParcelWriter.writeStringList(out, id, (List<String>) value, false);
    }
}

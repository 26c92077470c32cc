/* Stand-in for a Play-services parcel constants holder (not served); read only to initialise the class. */
package parcel;

public final class ParcelConstants {
    public static int marker = 0;

    private ParcelConstants() {}
}

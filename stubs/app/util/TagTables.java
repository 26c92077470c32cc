/* Stand-in for CameraX's ExifData tag tables (CameraX is not served): the TIFF, EXIF, GPS and Interop
   groups, a few tags each. */
package app.util;

public final class TagTables {
    public static final TagEntry[] tags = {
            new TagEntry("ImageWidth", 256), new TagEntry("ImageLength", 257), new TagEntry("Orientation", 274),
            new TagEntry("DateTime", 306), new TagEntry("ExifIFDPointer", 34665), new TagEntry("GPSInfoIFDPointer", 34853)};
    public static final TagEntry[][] tagGroups = {
            tags,
            {new TagEntry("ExposureTime", 33434), new TagEntry("FNumber", 33437), new TagEntry("DateTimeOriginal", 36867),
                    new TagEntry("InteroperabilityIFDPointer", 40965)},
            {new TagEntry("GPSVersionID", 0), new TagEntry("GPSLatitude", 2), new TagEntry("GPSLongitude", 4)},
            {new TagEntry("InteroperabilityIndex", 1)}};

    private TagTables() {}
}

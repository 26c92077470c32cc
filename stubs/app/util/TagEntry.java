/* Stand-in for CameraX's ExifTag (CameraX is not served). */
package app.util;

public final class TagEntry {
    public final String name;
    public final int number;

    public TagEntry(String name, int number) {
        this.name = name;
        this.number = number;
    }
}

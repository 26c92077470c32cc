/* Stand-in for the esafirm image picker's ImagePickerConfig (not served): Y is the mode (1 single,
   2 multiple), d0 the image limit. */
package t5;

public final class f_2 {
    public int Y = 2;
    public int d0 = Integer.MAX_VALUE;
}

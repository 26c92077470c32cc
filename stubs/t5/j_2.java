/* Stand-in for the esafirm image picker's interaction listener (not served): the picker activity. */
package t5;

public interface j_2 {
}

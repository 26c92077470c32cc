/* Stand-in for an ads SDK overlay listener (Play services ads, not served). */
package b7;

public interface j_2 {
    void Y2();
}

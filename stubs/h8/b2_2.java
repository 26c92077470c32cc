/* Stand-in for a Play-services measurement flag default supplier (not served). */
package h8;

public interface b2_2 {
    Object a();
}

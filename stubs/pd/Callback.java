/* Stand-in for a Play-services cloud-messaging callback marker (not served). */
package pd;

public interface Callback {
}

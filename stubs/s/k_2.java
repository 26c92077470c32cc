/* Stand-in for a Play-services/Firebase merged Runnable (not served); kind 27 runs the worker it holds. */
package s;

public final class k_2 implements Runnable {
    public final int kind;
    public final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 27) {
            ((Runnable) target).run();
        }
    }
}

/* Stand-in for the esafirm image picker's image adapter (not served): the selected images i, the
   selection listener j, and the change notifier a that ActionHandler and TaggedRunnable touch. */
package s5;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class g_2 {
    public final List i = new ArrayList();
    public Function1 j;
    public final Notifier a = new Notifier();

    /** b() reports that the selection changed; the stand-in runs onChanged when one is set. */
    public static final class Notifier {
        public Runnable onChanged;

        public void b() {
            if (onChanged != null) {
                onChanged.run();
            }
        }
    }
}

/* Stand-in for CameraX's CameraX instance (not served): holds the context it was made for. */
package y;

import android.content.Context;

public final class u_2 {
    public final Context context;

    public u_2(Context context) {
        this.context = context;
    }
}

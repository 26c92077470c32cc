/* Stand-in for the esafirm image picker's ImagePickerFragment (not served): its binding, list
   manager and listener, and the calls its state renderer makes. */
package t5;

import android.content.Context;

import m2.g1_2;

public class i_2 {
    public j4.a_2 L0;
    public g1_2 M0;
    public j_2 R0;
    private final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    public Context h() {
        return context;
    }

    /** Refreshes the title after the list changed. */
    public void V() {
    }

    /** Handles a captured photo. */
    public void T() {
    }
}

/* Stand-in for androidx.viewbinding (not served): the one method the generated bindings of the app implement. */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}

/* Stand-in for the esafirm image picker fragment's view binding (not served): d the progress bar,
   e the image list, f the empty-state text. */
package j4;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class a_2 {
    public final ProgressBar d;
    public final RecyclerView e;
    public final TextView f;

    public a_2(ProgressBar progressBar, RecyclerView recyclerView, TextView emptyText) {
        this.d = progressBar;
        this.e = recyclerView;
        this.f = emptyText;
    }
}

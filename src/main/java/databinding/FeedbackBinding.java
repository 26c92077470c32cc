/*
 * Holds the feedback screen's views, each stored as passed in; two RelativeLayouts and two
 * RecyclerViews sit side by side, so root and rootLayout, or recyclerView and imageRecyclerView,
 * are easy to mix up.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_feedback; FeedbackActivity looks the views up and builds it. */
public final class FeedbackBinding implements ViewBinding {
    /**
     * root is what getRoot returns; rootLayout is a separate field, and whether both name one view
     * depends only on what the caller passes.
     */
    public final RelativeLayout root;
    public final ImageView backAction;
    /**
     * Two distinct lists; the binding fixes neither their adapters nor their order on screen.
     */
    public final RecyclerView imageRecyclerView;
    public final AppCompatEditText noteEditText;
    public final RecyclerView recyclerView;
    public final RelativeLayout rootLayout;
    public final AppCompatButton sendAction;
    public final Toolbar toolbar;
    /**
     * view is typed plain View, so any use beyond visibility or layout needs a cast.
     */
    public final View view;

    public FeedbackBinding(RelativeLayout root, ImageView backAction, RecyclerView imageRecyclerView,
            AppCompatEditText noteEditText, RecyclerView recyclerView, RelativeLayout rootLayout,
            AppCompatButton sendAction, Toolbar toolbar, View view) {
        this.root = root;
        this.backAction = backAction;
        this.imageRecyclerView = imageRecyclerView;
        this.noteEditText = noteEditText;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.sendAction = sendAction;
        this.toolbar = toolbar;
        this.view = view;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}

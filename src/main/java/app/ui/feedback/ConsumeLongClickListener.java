/*
 * Long-click listener for thumbnail items that handles nothing but returns true, marking every
 * long click as consumed so the view runs no default long-click handling.
 */
package app.ui.feedback;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    public final ThumbnailViewHolder holder;

    public ConsumeLongClickListener(ThumbnailViewHolder holder, int i) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        return true;
    }
}

/*
 * Click callback that ThumbnailAdapter attaches to each thumbnail's whole item view; it keeps the
 * holder it was given and only null-checks the clicked view before returning Unit.
 */
package app.ui.feedback;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailClickAction extends Lambda implements Function1 {
    public final ThumbnailViewHolder holder;

    public ThumbnailClickAction(ThumbnailViewHolder holder, int i) {
        super(1);
        this.holder = holder;
    }

    // Clicking a thumbnail itself does nothing.
    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        return Unit.INSTANCE;
    }
}

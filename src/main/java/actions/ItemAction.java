package actions;

import android.net.Uri;
import android.view.View;

import app.ui.feedback.ThumbnailAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action picked by kind. Kind 1 is a thumbnail's delete icon: it hands the thumbnail's Uri
 * to the adapter's item click listener, when one is set.
 */
public final class ItemAction extends Lambda implements Function1 {
    public final Object target;
    public final int kind;
    public final Object data;

    public ItemAction(Object target, int kind, Object data) {
        super(1);
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Function1 listener = ((ThumbnailAdapter) target).itemClickListener;
                if (listener != null) {
                    listener.invoke((Uri) data);
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}

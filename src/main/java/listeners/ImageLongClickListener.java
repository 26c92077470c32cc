package listeners;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument action picked by kind. Kind 3 is the feedback screen's add-image slot: it opens the
 * image picker through the activity's result launcher.
 */
public final class ImageLongClickListener extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ImageLongClickListener(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 3:
                ((FeedbackActivity) target).pickImageLauncher.launch(null);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}

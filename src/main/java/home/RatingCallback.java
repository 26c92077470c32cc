package home;

import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import callback.Callback;
import databinding.MainBinding;
import kotlin.Unit;

/**
 * Dismiss callback of the rating dialog that a light tap opened in place of its toggle: the tap
 * is done again, now toggling. Kind 0 is the light-off button, kind 1 the light-on button.
 */
public final class RatingCallback implements Callback {
    public final MainActivity activity;
    public final int kind;

    public RatingCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        MainBinding binding = activity.getBinding();
        (kind == 0 ? binding.ivLightOff : binding.ivLightOn).performClick();
        return Unit.INSTANCE;
    }
}

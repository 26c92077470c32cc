package e8;

import android.view.View;

import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import databinding.MainBinding;

/**
 * Kind 10, target the main activity: the hint timer. Each run counts one idle second (any tap
 * resets tapCount through updateControls); from the third the hint is hidden, otherwise the
 * next run is posted.
 */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object target;

    public g_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        MainActivity mainActivity = (MainActivity) this.target;
        int count = mainActivity.tapCount + 1;
        mainActivity.tapCount = count;
        MainBinding binding = (MainBinding) mainActivity.getBinding();
        if (count >= 3) {
            binding.hintLabel.setVisibility(View.INVISIBLE);
            binding.hintView.setVisibility(View.INVISIBLE);
            return;
        }
        mainActivity.getMainHandler().postDelayed(this, 1000L);
    }
}

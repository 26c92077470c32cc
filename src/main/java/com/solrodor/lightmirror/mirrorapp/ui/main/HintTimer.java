package com.solrodor.lightmirror.mirrorapp.ui.main;

import android.view.View;

import androidx.activity.TaggedRunnable;

/**
 * Kind 10, target the main activity: the hint timer. Each run is one idle second, counted and
 * acted on as TaggedRunnable kind 25 does (any tap resets tapCount through updateControls); the
 * next run is posted while the hint still shows.
 */
public final class HintTimer implements Runnable {
    public final int kind;
    public final Object target;

    public HintTimer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        MainActivity mainActivity = (MainActivity) this.target;
        new TaggedRunnable(25, mainActivity).run();
        if (mainActivity.getBinding().hintView.getVisibility() != View.INVISIBLE) {
            mainActivity.getMainHandler().postDelayed(this, 1000L);
        }
    }
}

package com.solrodor.lightmirror.mirrorapp.ui.main;

import androidx.camera.lifecycle.c_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs on the UI thread after setFrozen. Freezing keeps the frame on screen as sourceBitmap (the
 * image a save writes) and stops the preview; unfreezing binds the preview again. Either way the
 * control groups follow the new state.
 */
public final class FreezeTask implements Runnable {
    public final MainActivity activity;
    public final boolean freeze;

    public FreezeTask(MainActivity activity, boolean freeze) {
        this.activity = activity;
        this.freeze = freeze;
    }

    @Override
    public void run() {
        c_2 provider = activity.getCameraProvider();
        if (freeze) {
            activity.setSourceBitmap(activity.getBinding().viewPreview.getBitmap());
            if (provider != null) {
                provider.unbindAll();
            }
        } else if (provider != null) {
            ListenableFuture<Object> ready = CallbackToFutureAdapter.getFuture(completer -> completer.set(provider));
            new PreviewBinder(activity, 4, ready).run();
        }
        activity.updateControls();
    }
}

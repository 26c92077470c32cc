package com.solrodor.lightmirror.mirrorapp.ui.main;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.c_2;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Kind 4, target the main activity, arg the provider future: once the provider is ready, binds a
 * front-camera preview shown in viewPreview to the activity's lifecycle.
 */
public final class PreviewBinder implements Runnable {
    public final Object target;
    public final int kind;
    public final Object arg;

    public PreviewBinder(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) this.target;
        c_2 provider;
        try {
            provider = (c_2) ((ListenableFuture<?>) this.arg).get();
        } catch (Exception e) {
            throw new IllegalStateException("Camera provider failed", e);
        }
        activity.setCameraProvider(provider);
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(activity.getBinding().viewPreview.getSurfaceProvider());
        provider.unbindAll();
        activity.setCameraControl(provider.bindToLifecycle(activity, CameraSelector.DEFAULT_FRONT_CAMERA, preview));
    }
}

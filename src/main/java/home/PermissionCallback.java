package home;

import android.Manifest;

import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import permission.PermissionDialogListener;

/**
 * Grant button of the photo permission sheet. Kind 0 (API 33+) asks for READ_MEDIA_IMAGES, kind
 * 1 for WRITE_EXTERNAL_STORAGE.
 */
public final class PermissionCallback implements PermissionDialogListener {
    public final MainActivity activity;
    public final int kind;

    public PermissionCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        activity.requestSinglePermission(kind == 0 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}

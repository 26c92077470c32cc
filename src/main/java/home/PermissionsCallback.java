package home;

import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import permission.PermissionDialogListener;

/** Grant button of the camera permission sheet: asks for the denied permissions again. */
public final class PermissionsCallback implements PermissionDialogListener {
    public final String[] permissions;
    public final MainActivity activity;

    public PermissionsCallback(String[] permissions, MainActivity activity) {
        this.permissions = permissions;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.askPermissions(permissions);
    }
}

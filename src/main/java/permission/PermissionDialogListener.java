package permission;

/** Listener of PermissionDialog's grant button, called after the dialog is dismissed. */
public interface PermissionDialogListener {
    void onConfirm();
}

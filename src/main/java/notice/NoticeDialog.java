package notice;

import androidx.fragment.app.DialogFragment;

/** Notice prompt named by DismissKeyListener type 2; nothing in the app opens it. */
public class NoticeDialog extends DialogFragment {
    public static final int DEFAULT_STATE = 0;
}

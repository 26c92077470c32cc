package lambdas;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.ui.feedback.ThumbnailAdapter;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;

import java.util.List;

/**
 * Activity-result callback picked by kind. Kind 20 (FeedbackActivity's image picker) appends the
 * picked images to the selected list and to the thumbnail grid, after the add slot, then
 * recomputes the send button state.
 */
public final class PickImageCallback implements ActivityResultCallback {
    public final int kind;
    public final Object target;

    public PickImageCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 20:
                FeedbackActivity activity = (FeedbackActivity) target;
                List<Uri> picked = (List<Uri>) result;
                if (picked == null || picked.isEmpty()) {
                    return;
                }
                activity.selectedImages.addAll(picked);
                ThumbnailAdapter adapter = activity.imageAdapter;
                int start = adapter.uris.size();
                adapter.uris.addAll(picked);
                adapter.notifyItemRangeInserted(start, picked.size());
                activity.updateSendButtonState();
                break;
            default:
                break;
        }
    }
}

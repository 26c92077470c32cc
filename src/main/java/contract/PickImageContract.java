package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.esafirm.imagepicker.features.ImagePickerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Opens the image picker and reads back the picked images, which the picker returns with RESULT_OK
 * under "selectedImages". A cancelled pick gives an empty list.
 */
public final class PickImageContract extends ActivityResultContract<Object, List<Uri>> {

    @Override
    public Intent createIntent(Context context, Object input) {
        return new Intent(context, ImagePickerActivity.class);
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return Collections.emptyList();
        }
        ArrayList<Uri> picked = intent.getParcelableArrayListExtra("selectedImages");
        return picked != null ? picked : Collections.<Uri>emptyList();
    }
}

/* Stand-in for the esafirm image picker's ImagePickerActivity (not served): it hands on to the
   system's image chooser (ACTION_GET_CONTENT, image/*, several allowed) and returns the picked Uris
   with RESULT_OK under "selectedImages", the picker's own result shape (ActionHandler kind 5). */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

import app.handlers.ActionHandler;

public class ImagePickerActivity extends Activity implements t5.j_2 {
    public static final int REQUEST_SYSTEM_PICKER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is always allowed and no picker config from the starting intent is
        // read, whereas the esafirm picker honours its configured mode and limit.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> picked = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int index = 0; index < clip.getItemCount(); index++) {
                picked.add(clip.getItemAt(index).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        new ActionHandler(5, this).invoke(picked);
    }
}

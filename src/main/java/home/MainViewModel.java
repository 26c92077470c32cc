package home;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.frames.FrameImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prefs.AppPrefs;

/** Holds the frame list of the main screen; {@code state} publishes it. */
public final class MainViewModel extends ViewModel {
    /** Frames past this many (after the "no frame" entry) are premium until the user is pro. */
    public static final int FREE_FRAMES = 3;

    public final MutableLiveData<List<FrameImage>> state = new MutableLiveData<>();

    /**
     * Lists the frames shipped under assets/image/, sorted by name, after a first "" entry that
     * means no frame. Refreshed on every call, so a purchase unlocks the premium ones.
     */
    public final void setBaseData(Context context) {
        String[] files;
        try {
            files = context.getAssets().list("image");
        } catch (IOException e) {
            files = null;
        }
        if (files == null) {
            files = new String[0];
        }
        Arrays.sort(files);
        boolean pro = AppPrefs.isPro();
        List<FrameImage> frames = new ArrayList<>();
        frames.add(new FrameImage("", false));
        for (int i = 0; i < files.length; i++) {
            frames.add(new FrameImage(files[i], !pro && i >= FREE_FRAMES));
        }
        state.setValue(frames);
    }
}

package home;

import androidx.lifecycle.Observer;

import app.consent.ConsentGatheringListener;
import app.frames.FrameImage;

import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import java.util.List;

/**
 * Main screen's observer of the frame list (kept in listPreview for the frame sheet) and its
 * consent listener: once consent gathering ends the bottom banner is set up.
 */
public final class MainObserver implements Observer<List<FrameImage>>, ConsentGatheringListener {
    public final MainActivity activity;

    public MainObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<FrameImage> frames) {
        activity.listPreview.clear();
        activity.listPreview.addAll(frames);
    }

    @Override
    public void onComplete(t4.e_2 consentFormError) {
        activity.updateBannerAd();
    }
}

/*
 * Inflates the mirror screen itself and finds each child once by id, while the other bindings here
 * receive ready views. The private constructor leaves inflate as the only way in: it inflates with
 * no parent and without attaching, so the caller sets the root as content. The fields then give
 * direct access to the preview, controls, seek bars and banner container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.utils.view.ProgressTouchView;
import com.solrodor.lightmirror.mirrorapp.utils.view.VerticalSeekBar;

/** Binding of R.layout.activity_main, the mirror screen. */
public final class MainBinding implements ViewBinding {
    public final FrameLayout root;
    public final PreviewView viewPreview;
    /**
     * findViewById returns null for an id absent from this layout, and the fields are final, so a
     * layout that drops one of these ids leaves a null field instead of failing here.
     */
    public final View ivNotLight;
    public final ImageView ivHaveLight;
    public final ProgressTouchView touchView;
    public final View hintView;
    public final TextView hintLabel;
    /**
     * zoomSeekBar is a custom VerticalSeekBar while lightSeekBar is a plain SeekBar, so the two
     * need not share behaviour.
     */
    public final VerticalSeekBar zoomSeekBar;
    public final SeekBar lightSeekBar;
    public final LinearLayout viewGroup;
    public final LinearLayout viewGroupDownload;
    public final TextView ivPause;
    public final TextView ivStart;
    public final TextView ivDownload;
    public final TextView ivLightOff;
    public final TextView ivLightOn;
    public final TextView ivFrame;
    public final TextView ivMenu;
    public final LinearLayout bannerAdsContainer;

    private MainBinding(FrameLayout root) {
        this.root = root;
        this.viewPreview = root.findViewById(R.id.viewPreview);
        this.ivNotLight = root.findViewById(R.id.ivNotLight);
        this.ivHaveLight = root.findViewById(R.id.ivHaveLight);
        this.touchView = root.findViewById(R.id.touchView);
        this.hintView = root.findViewById(R.id.hintView);
        this.hintLabel = root.findViewById(R.id.hintLabel);
        this.zoomSeekBar = root.findViewById(R.id.zoomSeekBar);
        this.lightSeekBar = root.findViewById(R.id.lightSeekBar);
        this.viewGroup = root.findViewById(R.id.viewGroup);
        this.viewGroupDownload = root.findViewById(R.id.viewGroupDownload);
        this.ivPause = root.findViewById(R.id.ivPause);
        this.ivStart = root.findViewById(R.id.ivStart);
        this.ivDownload = root.findViewById(R.id.ivDownload);
        this.ivLightOff = root.findViewById(R.id.ivLightOff);
        this.ivLightOn = root.findViewById(R.id.ivLightOn);
        this.ivFrame = root.findViewById(R.id.ivFrame);
        this.ivMenu = root.findViewById(R.id.ivMenu);
        this.bannerAdsContainer = root.findViewById(R.id.bannerAdsContainer);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here. With a null parent, the root's layout params are not resolved
        // against any container.
        return new MainBinding((FrameLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}

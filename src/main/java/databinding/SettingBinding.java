/*
 * Gathers the settings screen's views into final fields, each filled once from its constructor
 * argument. Most btn fields are LinearLayout rows, but btnBack is an ImageView and btnPremium a
 * TextView, so code that handles them has to take those types.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_setting, bound by SettingActivity.inflateBinding.
 */
public final class SettingBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final LinearLayout btnAbout;
    public final ImageView btnBack;
    public final LinearLayout btnDonate;
    public final LinearLayout btnFeedback;
    /**
     * btnKeepOnScreen and btnSaveFrame each pair with an image field, imgKeepScreen and
     * imgSaveFrame, held apart from their rows.
     */
    public final LinearLayout btnKeepOnScreen;
    public final LinearLayout btnLanguage;
    public final LinearLayout btnManageSub;
    public final LinearLayout btnPolicy;
    public final TextView btnPremium;
    public final LinearLayout btnRate;
    public final LinearLayout btnSaveFrame;
    public final LinearLayout btnShare;
    public final ImageView imgKeepScreen;
    public final ImageView imgSaveFrame;
    /** R.id.price: the premium price line, filled from the billing product details. */
    public final TextView salePriceText;
    public final LinearLayout viewPremium;

    /**
     * Seventeen arguments of only a few types, so swapping two neighbours, for example two
     * LinearLayout rows, compiles but binds the wrong view; keep the order matching the fields.
     */
    public SettingBinding(RelativeLayout rootView, LinearLayout btnAbout, ImageView btnBack, LinearLayout btnDonate,
            LinearLayout btnFeedback, LinearLayout btnKeepOnScreen, LinearLayout btnLanguage, LinearLayout btnManageSub,
            LinearLayout btnPolicy, TextView btnPremium, LinearLayout btnRate, LinearLayout btnSaveFrame,
            LinearLayout btnShare, ImageView imgKeepScreen, ImageView imgSaveFrame, TextView salePriceText,
            LinearLayout viewPremium) {
        this.rootView = rootView;
        this.btnAbout = btnAbout;
        this.btnBack = btnBack;
        this.btnDonate = btnDonate;
        this.btnFeedback = btnFeedback;
        this.btnKeepOnScreen = btnKeepOnScreen;
        this.btnLanguage = btnLanguage;
        this.btnManageSub = btnManageSub;
        this.btnPolicy = btnPolicy;
        this.btnPremium = btnPremium;
        this.btnRate = btnRate;
        this.btnSaveFrame = btnSaveFrame;
        this.btnShare = btnShare;
        this.imgKeepScreen = imgKeepScreen;
        this.imgSaveFrame = imgSaveFrame;
        this.salePriceText = salePriceText;
        this.viewPremium = viewPremium;
    }

    /**
     * getRoot narrows to RelativeLayout for callers.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the language screen's views as final public fields that the constructor fills once from
 * its arguments; nothing is looked up or inflated here, so each field is exactly what the caller
 * passed, null included.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_language, bound by LanguageActivity.createBinding.
 */
public final class ActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RelativeLayout adsContainer;
    public final ImageView btnBack;
    /**
     * layoutNativeAd is a nested binding, not a view; its own getRoot gives the include's
     * FrameLayout root.
     */
    public final NativeAdBinding layoutNativeAd;
    public final ImageView nextTopAct;
    /**
     * The eight language radio buttons are separate fields, so reading or checking one means
     * naming it directly.
     */
    public final RadioButton rbLanguageEn;
    public final RadioButton rbLanguageFrench;
    public final RadioButton rbLanguageGermany;
    public final RadioButton rbLanguageIndia;
    public final RadioButton rbLanguageJapan;
    public final RadioButton rbLanguageKorea;
    public final RadioButton rbLanguagePortugal;
    public final RadioButton rbLanguageSpanish;
    public final RadioGroup rgLanguage;
    public final TextView titleLanguage;

    /**
     * Fifteen arguments, many of one type, so swapping two RadioButtons still compiles but binds
     * the wrong view to a field; keep the order matching the fields.
     */
    public ActivityBinding(LinearLayout rootView, RelativeLayout adsContainer, ImageView btnBack,
            NativeAdBinding layoutNativeAd, ImageView nextTopAct, RadioButton rbLanguageEn,
            RadioButton rbLanguageFrench, RadioButton rbLanguageGermany, RadioButton rbLanguageIndia,
            RadioButton rbLanguageJapan, RadioButton rbLanguageKorea, RadioButton rbLanguagePortugal,
            RadioButton rbLanguageSpanish, RadioGroup rgLanguage, TextView titleLanguage) {
        this.rootView = rootView;
        this.adsContainer = adsContainer;
        this.btnBack = btnBack;
        this.layoutNativeAd = layoutNativeAd;
        this.nextTopAct = nextTopAct;
        this.rbLanguageEn = rbLanguageEn;
        this.rbLanguageFrench = rbLanguageFrench;
        this.rbLanguageGermany = rbLanguageGermany;
        this.rbLanguageIndia = rbLanguageIndia;
        this.rbLanguageJapan = rbLanguageJapan;
        this.rbLanguageKorea = rbLanguageKorea;
        this.rbLanguagePortugal = rbLanguagePortugal;
        this.rbLanguageSpanish = rbLanguageSpanish;
        this.rgLanguage = rgLanguage;
        this.titleLanguage = titleLanguage;
    }

    /**
     * getRoot returns LinearLayout rather than View, so callers get the root's own type without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}

/*
 * Shows a language picker screen: builds a view binding for its layout, pre-checks the radio
 * button that matches the stored language code, wires each button and the toolbar icons to click
 * handlers, and shows or hides a native-ad area. onCreate reads the show_back intent extra into
 * showBack before the base activity starts, and both setupViews and updateAdVisibility branch on
 * it. The current code is kept in selectedLanguage, which starts empty and is filled from AppPrefs
 * in setupViews. Ads are loaded by a coroutine on the activity's lifecycle scope, only while the
 * first-setting flag is set and only when ads are enabled and not removed.
 */
package com.solrodor.lightmirror.mirrorapp.ui.language;

import views.ViewLookup;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.solrodor.lightmirror.mirrorapp.R;

import base.BaseActivity;

import app.nativeads.NativeAdUnit;

import app.handlers.ActionHandler;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import databinding.ActivityBinding;
import databinding.NativeAdBinding;

import ui.language.ads.LanguageClickListener;
import ui.language.ads.LifecycleAdStarter;

import androidx.lifecycle.LifecycleOwnerKt;

import prefs.AppPrefs;

import androidx.viewbinding.ViewBinding;

/**
 * The type argument makes getBinding() yield an ActivityBinding, which is how adsContainer,
 * btnBack, titleLanguage and the radio buttons are reached in the methods below.
 */
public final class LanguageActivity extends BaseActivity<ActivityBinding> {
    public static final int clinitTrigger = 0;
    public NativeAdUnit adLoader;

    /**
     * True when the launching intent carried show_back set to true; assigned once in onCreate and
     * read to choose the back-button visibility, the title gravity and whether the ad container is
     * hidden.
     */
    public boolean showBack;

    /**
     * Language code the screen treats as current; empty until setupViews fills it from AppPrefs,
     * falling back to en and mapping in to id.
     */
    public String selectedLanguage = "";

    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the hierarchy is not attached here;
        // the root is cast to LinearLayout when the binding is built.
        View root = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // i always holds the id of the root-level view being looked up, and each step reassigns it
        // before the next lookup, so when a lookup returns null the exception at the end names
        // exactly that view.
        int i = R.id.adsContainer;
        RelativeLayout adsContainer = (RelativeLayout) ViewLookup.findChildViewById(root, R.id.adsContainer);
        // The labelled block lets a missing root-level view found after the ad layout skip the
        // nested-layout throw and fall through to the root-level throw below.
        missingView: {
            if (adsContainer != null) {
                i = R.id.btnBack;
                ImageView btnBack = (ImageView) ViewLookup.findChildViewById(root, R.id.btnBack);
                if (btnBack != null) {
                    i = R.id.nativeRefLayout;
                    View nativeRefLayout = ViewLookup.findChildViewById(root, R.id.nativeRefLayout);
                    if (nativeRefLayout != null) {
                        // i2 plays the same role as i for the children of nativeRefLayout; a
                        // missing child there is reported through nativeRefLayout's resources
                        // instead of the root's.
                        int i2 = R.id.ad_app_icon;
                        ImageView imageView = (ImageView) ViewLookup.findChildViewById(nativeRefLayout, R.id.ad_app_icon);
                        if (imageView != null) {
                            i2 = R.id.ad_badge;
                            ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(nativeRefLayout, R.id.ad_badge);
                            if (imageView2 != null) {
                                i2 = R.id.ad_body;
                                TextView textView = (TextView) ViewLookup.findChildViewById(nativeRefLayout, R.id.ad_body);
                                if (textView != null) {
                                    i2 = R.id.ad_call_to_action;
                                    Button button = (Button) ViewLookup.findChildViewById(nativeRefLayout, R.id.ad_call_to_action);
                                    if (button != null) {
                                        i2 = R.id.ad_headline;
                                        TextView textView2 = (TextView) ViewLookup.findChildViewById(nativeRefLayout, R.id.ad_headline);
                                        if (textView2 != null) {
                                            i2 = R.id.ad_media;
                                            MediaView mediaView = (MediaView) ViewLookup.findChildViewById(nativeRefLayout, R.id.ad_media);
                                            if (mediaView != null) {
                                                // nativeRefLayout is cast to FrameLayout here, so
                                                // the included ad layout must have a FrameLayout
                                                // root or a ClassCastException is thrown.
                                                FrameLayout root2 = (FrameLayout) nativeRefLayout;
                                                i2 = R.id.ad_unit_content;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findChildViewById(nativeRefLayout, R.id.ad_unit_content);
                                                if (relativeLayout != null) {
                                                    i2 = R.id.native_ad_view;
                                                    NativeAdView nativeAdView = (NativeAdView) ViewLookup.findChildViewById(nativeRefLayout, R.id.native_ad_view);
                                                    if (nativeAdView != null) {
                                                        i2 = R.id.shimmer_view_container;
                                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewLookup.findChildViewById(nativeRefLayout, R.id.shimmer_view_container);
                                                        if (shimmerFrameLayout != null) {
                                                            // Only the FrameLayout is handed to the nested
                                                            // binding, as both arguments; the child views found
                                                            // above are not passed on, so their lookups act as
                                                            // presence checks that fail fast if any ad view is
                                                            // absent.
                                                            NativeAdBinding nativeAdBinding = new NativeAdBinding(root2, root2);
                                                            i = R.id.next_top_act;
                                                            ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(root, R.id.next_top_act);
                                                            if (imageView3 != null) {
                                                                i = R.id.rb_language_en;
                                                                RadioButton radioButton = (RadioButton) ViewLookup.findChildViewById(root, R.id.rb_language_en);
                                                                if (radioButton != null) {
                                                                    i = R.id.rb_language_french;
                                                                    RadioButton radioButton2 = (RadioButton) ViewLookup.findChildViewById(root, R.id.rb_language_french);
                                                                    if (radioButton2 != null) {
                                                                        i = R.id.rb_language_germany;
                                                                        RadioButton radioButton3 = (RadioButton) ViewLookup.findChildViewById(root, R.id.rb_language_germany);
                                                                        if (radioButton3 != null) {
                                                                            i = R.id.rb_language_india;
                                                                            RadioButton radioButton4 = (RadioButton) ViewLookup.findChildViewById(root, R.id.rb_language_india);
                                                                            if (radioButton4 != null) {
                                                                                i = R.id.rb_language_japan;
                                                                                RadioButton radioButton5 = (RadioButton) ViewLookup.findChildViewById(root, R.id.rb_language_japan);
                                                                                if (radioButton5 != null) {
                                                                                    i = R.id.rb_language_korea;
                                                                                    RadioButton radioButton6 = (RadioButton) ViewLookup.findChildViewById(root, R.id.rb_language_korea);
                                                                                    if (radioButton6 != null) {
                                                                                        i = R.id.rb_language_portugal;
                                                                                        RadioButton radioButton7 = (RadioButton) ViewLookup.findChildViewById(root, R.id.rb_language_portugal);
                                                                                        if (radioButton7 != null) {
                                                                                            i = R.id.rb_language_spanish;
                                                                                            RadioButton radioButton8 = (RadioButton) ViewLookup.findChildViewById(root, R.id.rb_language_spanish);
                                                                                            if (radioButton8 != null) {
                                                                                                i = R.id.rg_language;
                                                                                                RadioGroup radioGroup = (RadioGroup) ViewLookup.findChildViewById(root, R.id.rg_language);
                                                                                                if (radioGroup != null) {
                                                                                                    i = R.id.titleLanguage;
                                                                                                    TextView textView3 = (TextView) ViewLookup.findChildViewById(root, R.id.titleLanguage);
                                                                                                    if (textView3 != null) {
                                                                                                        i = R.id.toolBar;
                                                                                                        // The toolbar and its content are only checked for
                                                                                                        // presence; neither is stored in the binding.
                                                                                                        if (((AppBarLayout) ViewLookup.findChildViewById(root, R.id.toolBar)) != null) {
                                                                                                            i = R.id.toolbarContent;
                                                                                                            if (((LinearLayout) ViewLookup.findChildViewById(root, R.id.toolbarContent)) != null) {
                                                                                                                // Reached only when every lookup succeeded; the
                                                                                                                // radio buttons are passed in en, French, Germany,
                                                                                                                // India, Japan, Korea, Portugal, Spanish order.
                                                                                                                return new ActivityBinding((LinearLayout) root, adsContainer, btnBack, nativeAdBinding, imageView3, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioGroup, textView3);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // A missing view of the root layout is reported against the root
                                                            break missingView;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Example: if ad_media is missing, i2 holds R.id.ad_media at this point
                        // and the message ends with that view's resource name.
                        throw new NullPointerException("Missing required view with ID: ".concat(nativeRefLayout.getResources().getResourceName(i2)));
                    }
                }
            }
        }
        // Reached when adsContainer, btnBack or nativeRefLayout is null, or through the break; for
        // example a missing rg_language leaves i at R.id.rg_language.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final void updateAdVisibility() {
        // The back-button variant never shows ads: the container is hidden and no load is started.
        if (this.showBack) {
            getBinding().adsContainer.setVisibility(View.GONE);
            return;
        }
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        // AppPrefs.preferences must be initialised before this screen runs; otherwise a Kotlin
        // UninitializedPropertyAccessException is raised, and the throw null after it is never
        // reached.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // The flag is read with the default declared on AppPrefs.firstSettingApp; when it is false
        // this method changes nothing, so the container keeps whatever visibility it already had.
        if (sharedPreferences.getBoolean("is_first_setting_app", ((Boolean) AppPrefs.firstSettingApp.defaultValue).booleanValue())) {
            // Example: ads enabled and not removed gives true; enabled but removed, or not enabled
            // at all, gives false and the container is hidden.
            boolean showAds = AppPrefs.isAdsEnabled() && !AppPrefs.isAdsRemoved();
            ActivityBinding binding = (ActivityBinding) getBinding();
            if (showAds) {
                binding.adsContainer.setVisibility(View.VISIBLE);
                // The ad load runs as a coroutine in the activity's lifecycle scope, so it is
                // cancelled when the activity is destroyed; the container is made visible before
                // the load starts.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleAdStarter(this, null));
            } else {
                binding.adsContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void setupViews() {
        // A null stored language is treated as en.
        String c = AppPrefs.getLanguage();
        if (c == null) {
            c = "en";
        }
        // selectedLanguage is set from the stored code first and only then normalised, so it is
        // never left empty after this method.
        this.selectedLanguage = c;
        // "in" is the legacy ISO code for Indonesian
        if (Intrinsics.areEqual(c, "in")) {
            this.selectedLanguage = "id";
        }
        // Without a back button the title is left-aligned; with one it is centred.
        if (!this.showBack) {
            getBinding().btnBack.setVisibility(View.GONE);
            getBinding().titleLanguage.setGravity(Gravity.LEFT);
        } else {
            getBinding().btnBack.setVisibility(View.VISIBLE);
            getBinding().titleLanguage.setGravity(Gravity.CENTER);
        }
        // Each language button gets its own listener with an index in layout order: 0 en, 1
        // French, 2 Germany, 3 India, 4 Japan, 5 Korea, 6 Portugal, 7 Spanish; index 8 is used for
        // the next icon below.
        int id = 0;
        LanguageClickListener languageClickListener = new LanguageClickListener(this, id);
        getBinding().rbLanguageEn.setOnClickListener(languageClickListener);
        getBinding().rbLanguageFrench.setOnClickListener(new LanguageClickListener(this, 1));
        getBinding().rbLanguageGermany.setOnClickListener(new LanguageClickListener(this, 2));
        getBinding().rbLanguageIndia.setOnClickListener(new LanguageClickListener(this, 3));
        getBinding().rbLanguageJapan.setOnClickListener(new LanguageClickListener(this, 4));
        getBinding().rbLanguageKorea.setOnClickListener(new LanguageClickListener(this, 5));
        getBinding().rbLanguagePortugal.setOnClickListener(new LanguageClickListener(this, 6));
        getBinding().rbLanguageSpanish.setOnClickListener(new LanguageClickListener(this, 7));
        // A button is pre-checked only when the stored code equals selectedLanguage: a stored in
        // becomes id above and so never matches, and a null store (selectedLanguage en) also
        // leaves the group unchecked.
        if (Intrinsics.areEqual(AppPrefs.getLanguage(), this.selectedLanguage)) {
            if (Intrinsics.areEqual(this.selectedLanguage, "en")) {
                getBinding().rgLanguage.check(R.id.rb_language_en);
            } else if (Intrinsics.areEqual(this.selectedLanguage, "pt")) {
                getBinding().rgLanguage.check(R.id.rb_language_portugal);
            } else if (Intrinsics.areEqual(this.selectedLanguage, "fr")) {
                getBinding().rgLanguage.check(R.id.rb_language_french);
            } else if (Intrinsics.areEqual(this.selectedLanguage, "es")) {
                getBinding().rgLanguage.check(R.id.rb_language_spanish);
            } else if (Intrinsics.areEqual(this.selectedLanguage, "hi")) {
                getBinding().rgLanguage.check(R.id.rb_language_india);
            } else if (Intrinsics.areEqual(this.selectedLanguage, "de")) {
                getBinding().rgLanguage.check(R.id.rb_language_germany);
            } else if (Intrinsics.areEqual(this.selectedLanguage, "ja")) {
                getBinding().rgLanguage.check(R.id.rb_language_japan);
            } else {
                // Any code not listed above ends here, so ko checks the Korean button and so does
                // an unlisted code such as it.
                getBinding().rgLanguage.check(R.id.rb_language_korea);
            }
        }
        // The next icon in the toolbar uses the same listener class with index 8.
        getBinding().nextTopAct.setOnClickListener(new LanguageClickListener(this, 8));
        ImageView imgNextLanguage = getBinding().btnBack;
        // Kotlin null check on the binding field; a null btnBack throws an exception naming
        // btnBack before any listener is attached.
        Intrinsics.checkNotNullExpressionValue(imgNextLanguage, "btnBack");
        // The back icon uses the single-click helper with ActionHandler code 9 instead of a plain
        // click listener.
        ViewLookup.setOnSingleClickListener(imgNextLanguage, new ActionHandler(9, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // showBack defaults to false when there is no intent, no extras or no show_back key.
        boolean z = false;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                z = extras.getBoolean("show_back", false);
            }
        }
        this.showBack = z;
        // showBack is assigned before super.onCreate so it is already set if the base class's
        // onCreate calls the overridden setup methods that read it.
        super.onCreate(savedInstanceState);
    }
}

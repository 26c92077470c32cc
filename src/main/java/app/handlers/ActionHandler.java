/*
 * Packs many small callbacks into one class: the int kind chosen at construction picks the
 * behavior, and target is the object that behavior casts and acts on, so each kind needs a target
 * of the matching type. invoke is the entry point when used as a one-argument Kotlin function.
 * Kinds 9 and 10 forward to onClick, while kind 1 and every kind without its own case forward to
 * onError. The branches log ad-load cancellations, handle analytics-tagged clicks, and drive
 * image-picker selection, results and state rendering, plus PNG output and small string helpers.
 * Most kinds return Unit; kinds 6, 8, 11, 12, 14 and 15 return computed values.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.TaggedRunnable;

import adload.AdUnit;

import analytics.Analytics;

import app.ads.InterstitialAdUnit;
import app.nativeads.NativeAdUnit;
import app.ui.feedback.ThumbnailAdapter;

import home.ActivityRef;

import com.esafirm.imagepicker.features.ImagePickerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrodor.lightmirror.mirrorapp.ui.language.LanguageActivity;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import g.r0_2;

import hd.g_2;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import m2.g1_2;

import r1.i_2;
import r1.j0_2;

import t5.o_2;

import ui.sheet.FrameBottomSheet;

public final class ActionHandler extends Lambda implements Function1, View.OnClickListener {
    /**
     * Selects the branch in invoke, onClick and onError; it is fixed for the object's lifetime.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so a mismatch with kind fails with
     * ClassCastException when the branch runs.
     */
    public final Object target;

    public ActionHandler(int kind, Object target) {
        // Declares an arity of one to Lambda, matching invoke's single argument.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 9 is the language-screen back button; every other kind, including 10 from invoke, takes
     * the default branch, which needs a MainActivity target.
     */
    public final void onClick(View it) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 9:
                Intrinsics.checkNotNullParameter(it, "it");
                FirebaseAnalytics firebaseAnalytics = Analytics.firebaseAnalytics;
                // The event is logged only when the analytics instance exists; the navigation
                // below runs either way.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a(null, "go_backLanguage_click");
                }
                ComponentActivity languageActivity = (LanguageActivity) obj;
                // static read keeps the class initialized
                int languageInit = LanguageActivity.clinitTrigger;
                // Going through the dispatcher lets registered back callbacks run before the
                // activity's own back handling.
                languageActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                FirebaseAnalytics firebaseAnalytics2 = Analytics.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.a(null, "go_ivFrame_click");
                }
                MainActivity mainActivity = (MainActivity) obj;
                int mainInit = MainActivity.clinitTrigger;
                // Throws NullPointerException on a null target before any sheet is built.
                mainActivity.getClass();
                int sheetInit = FrameBottomSheet.clinitTrigger;
                String str = mainActivity.priceSale;
                // The struck-through price is twice basePrice in the activity's currency; for
                // example, a basePrice of 5 is formatted as 10.
                String originalPrice = mainActivity.formatPrice(mainActivity.basePrice * 2, mainActivity.currencyCode);
                ActivityRef activityRef = new ActivityRef(mainActivity);
                ArrayList listPreview = mainActivity.listPreview;
                // These checks throw before the sheet is created, so a null price or preview list
                // means no sheet is shown.
                Intrinsics.checkNotNullParameter(str, "pricePremium");
                Intrinsics.checkNotNullParameter(originalPrice, "originalPrice");
                Intrinsics.checkNotNullParameter(listPreview, "listPreview");
                FrameBottomSheet frameBottomSheet = new FrameBottomSheet();
                frameBottomSheet.callback = activityRef;
                // The sheet is given the activity's own list object, not a copy.
                frameBottomSheet.listPreview = listPreview;
                // The tag lets the fragment manager identify this sheet instance.
                frameBottomSheet.show(mainActivity.getSupportFragmentManager(), "FrameBottomSheet");
                return;
        }
    }

    /**
     * Kind 1 reports the error to the store and then drops its path entry. Kind 16 calls b() on
     * the target. Any other kind throws IllegalStateException.
     */
    public final void onError(Throwable it) {
        switch (this.kind) {
            case 1:
                // A null throwable skips publishing an error value, but the path entry below is
                // still removed.
                if (it != null) {
                    ((j0_2) this.target).g.setValue(new i_2(it));
                }
                Object lock = j0_2.k;
                j0_2 store = (j0_2) this.target;
                // The static collection j is changed only while holding the static lock k, which
                // serializes it with other code locking on k.
                synchronized (lock) {
                    j0_2.j.remove(store.d().getAbsolutePath());
                }
                return;
            case 16:
                ((g_2) this.target).b();
                return;
            default:
                // The message carries both kind and target to identify the misrouted handler.
                throw new IllegalStateException("ActionHandler kind " + this.kind + " has no error handler for " + this.target);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned by every side-effect branch; value-producing kinds return their own result
        // instead.
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0: {
                Throwable throwable = (Throwable) obj;
                // Kind 0 uses a fixed log tag; with a null throwable, the message ends with the
                // literal text "null".
                StringBuilder builder = new StringBuilder("loadAd: ").append(((InterstitialAdUnit) obj2).adUnitId).append(" canceled: ");
                String message = null;
                if (throwable != null) {
                    message = throwable.getMessage();
                }
                Log.e("ads_IntersAdUnit", builder.append(message).toString());
                return unit;
            }
            case 1:
                onError((Throwable) obj);
                return unit;
            case 2: {
                Throwable throwable = (Throwable) obj;
                NativeAdUnit nativeAdUnit = (NativeAdUnit) obj2;
                // Kinds 2 and 3 log the same message as kind 0, but under the ad unit's own tag.
                String tag = nativeAdUnit.tag;
                StringBuilder builder = new StringBuilder("loadAd: ").append(nativeAdUnit.adUnitId).append(" canceled: ");
                String message = null;
                if (throwable != null) {
                    message = throwable.getMessage();
                }
                Log.e(tag, builder.append(message).toString());
                return unit;
            }
            case 3: {
                Throwable throwable = (Throwable) obj;
                AdUnit adUnit = (AdUnit) obj2;
                String tag = adUnit.tag;
                StringBuilder builder = new StringBuilder("loadAd: ").append(adUnit.adUnitId).append(" canceled: ");
                String message = null;
                if (throwable != null) {
                    message = throwable.getMessage();
                }
                Log.e(tag, builder.append(message).toString());
                return unit;
            }
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Kind 4 is a long-click callback; when no listener is set, the click is silently
                // ignored.
                Function0 clickListener = ((ThumbnailAdapter) obj2).itemLongClickListener;
                if (clickListener != null) {
                    clickListener.invoke();
                }
                return unit;
            case 5:
                List list = (List) obj;
                // Kind 5 returns the picked images to the activity that launched the picker.
                Intent intent = new Intent();
                // A null list is replaced by an empty one. The copy into a new ArrayList is needed
                // because putParcelableArrayListExtra takes an ArrayList.
                Collection collection = list != null ? (Collection) list : CollectionsKt.emptyList();
                intent.putParcelableArrayListExtra("selectedImages", new ArrayList(collection));
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) obj2;
                // The result must be set before finish so the caller receives the extra.
                imagePickerActivity.setResult(Activity.RESULT_OK, intent);
                imagePickerActivity.finish();
                return unit;
            case 6:
                // Kind 6 decides whether a pick is accepted and returns that decision as a
                // Boolean. In mode 2, a full adapter rejects the pick unless booleanValue is true.
                // For example, with d0 = 5 and 5 images held, false shows the toast and returns
                // false. In mode 1, any existing selection is first passed to TaggedRunnable kind
                // 20, and the listener is then notified with adapter.i. Any other mode accepts
                // without checks.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                g1_2 manager = (g1_2) obj2;
                t5.f_2 config = (t5.f_2) manager.d;
                int mode = config.Y;
                boolean accepted = false;
                if (mode == 2) {
                    s5.g_2 imageAdapter = (s5.g_2) manager.g;
                    if (imageAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                        throw null;
                    }
                    if (imageAdapter.i.size() >= config.d0 && !booleanValue) {
                        // The pick is rejected.
                        Toast.makeText(manager.d(), com.solrodor.lightmirror.mirrorapp.R.string.ef_msg_limit_images, Toast.LENGTH_SHORT).show();
                    } else {
                        accepted = true;
                    }
                } else {
                    if (mode == 1) {
                        s5.g_2 imageAdapter = (s5.g_2) manager.g;
                        if (imageAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                            throw null;
                        }
                        if (imageAdapter.i.size() > 0) {
                            s5.g_2 adapter = (s5.g_2) manager.g;
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                                throw null;
                            }
                            new TaggedRunnable(20, adapter).run();
                            Function1 selectionListener = adapter.j;
                            if (selectionListener != null) {
                                selectionListener.invoke(adapter.i);
                            }
                        }
                    }
                    // Mode 1 and every mode other than 2 reach this line, so they always accept.
                    accepted = true;
                }
                return accepted;
            case 7:
                // Kind 7 renders one picker state into the fragment.
                o_2 state = (o_2) obj;
                Intrinsics.checkNotNullParameter(state, "state");
                t5.i_2 fragment = (t5.i_2) obj2;
                j4.a_2 binding = fragment.L0;
                boolean isLoading = state.d;
                // With no binding, the visibility changes are skipped, but the events below are
                // still read.
                if (binding != null) {
                    // View d shows while loading and e otherwise; f, the empty view, is hidden in
                    // both cases.
                    binding.d.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                    binding.e.setVisibility(isLoading ? View.GONE : View.VISIBLE);
                    binding.f.setVisibility(View.GONE);
                }
                r0_2 errorEvent = state.e;
                Object error = errorEvent != null ? errorEvent.a() : null;
                if (error != null) {
                    Throwable cause = (Throwable) error;
                    // A NullPointerException maps to "Images do not exist"; any other throwable
                    // maps to "Unknown Error".
                    Toast.makeText(fragment.h(), cause instanceof NullPointerException ? "Images do not exist" : "Unknown Error", 0).show();
                }
                List images = state.a;
                // Events are read only when there are images or loading is in progress. An empty,
                // finished state shows only view f.
                if (!images.isEmpty() || isLoading) {
                    r0_2 folderEvent = state.c;
                    Object showFolders = folderEvent != null ? folderEvent.a() : null;
                    if (showFolders != null) {
                        // True shows the folder list from state.b, false shows the image list.
                        // Both then call V().
                        if (((Boolean) showFolders).booleanValue()) {
                            g1_2 recyclerViewManager = fragment.M0;
                            if (recyclerViewManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerViewManager");
                                throw null;
                            }
                            recyclerViewManager.m(state.b);
                            fragment.V();
                        } else {
                            g1_2 recyclerViewManager = fragment.M0;
                            if (recyclerViewManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerViewManager");
                                throw null;
                            }
                            recyclerViewManager.n(images);
                            fragment.V();
                        }
                    }
                    r0_2 finishEvent = state.f;
                    Object picked = finishEvent != null ? finishEvent.a() : null;
                    if (picked != null) {
                        List selected = (List) picked;
                        t5.j_2 interactionListener = fragment.R0;
                        if (interactionListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("interactionListener");
                            throw null;
                        }
                        Intent intent2 = new Intent();
                        // Same extra key and result as kind 5; -1 is Activity.RESULT_OK.
                        intent2.putParcelableArrayListExtra("selectedImages", new ArrayList((Collection) selected));
                        ImagePickerActivity imagePickerActivity2 = (ImagePickerActivity) interactionListener;
                        imagePickerActivity2.setResult(-1, intent2);
                        imagePickerActivity2.finish();
                    }
                    r0_2 capturedEvent = state.g;
                    Object captured = null;
                    if (capturedEvent != null) {
                        captured = capturedEvent.a();
                    }
                    // Any non-null captured value makes the fragment call T().
                    if (((Unit) captured) != null) {
                        fragment.T();
                    }
                } else {
                    if (binding != null) {
                        binding.d.setVisibility(View.GONE);
                        binding.e.setVisibility(View.GONE);
                        binding.f.setVisibility(View.VISIBLE);
                    }
                }
                return unit;
            case 8:
                o_2 state2 = (o_2) obj;
                // Kind 8 is a state reducer: the incoming state is only null-checked, and the
                // target throwable is wrapped in an r0_2 for the new state.
                Intrinsics.checkNotNullParameter(state2, "$this$setState");
                Throwable throwable = (Throwable) obj2;
                return new o_2(null, null, null, false, new r0_2(throwable), 111);
            case 9:
                // Kind 9 reaches the language branch of onClick.
                onClick((View) obj);
                return unit;
            case 10:
                // Kind 10 reaches onClick's default branch, which opens the frame sheet.
                onClick((View) obj);
                return unit;
            case 11:
                OutputStream outputStream = (OutputStream) obj;
                Intrinsics.checkNotNullParameter(outputStream, "it");
                // Kind 11 writes the target bitmap as PNG and returns compress's success flag.
                return Boolean.valueOf(((Bitmap) obj2).compress(Bitmap.CompressFormat.PNG, 100, outputStream));
            case 12:
                // Kind 12 renders one element for a collection's string form. The check is by
                // identity, so a collection containing itself prints a marker instead of
                // recursing.
                return obj == ((AbstractCollection) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 14:
                String line = (String) obj;
                Intrinsics.checkNotNullParameter(line, "line");
                // Kind 14 prefixes each line with the target string; for example, a prefix of "> "
                // and a line of "abc" give "> abc".
                return new StringBuilder().append((String) obj2).append(line).toString();
            case 15:
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                // Kind 15 cuts the target over an inclusive range; for example, "hello" with 1..3
                // gives "ell".
                return StringsKt.substring((CharSequence) obj2, range);
            default:
                // Kind 13, kind 16 and all other unlisted kinds land here. onError handles only 1
                // and 16, so any other kind throws IllegalStateException.
                onError((Throwable) obj);
                return unit;
        }
    }
}

/*
 * Shows a bottom-anchored, non-cancelable five-star rating dialog whose display is driven by the
 * float field rating. onCreateView configures the dialog window, inflates the layout and builds
 * the binding, failing fast with the name of the first missing child view. onViewCreated then
 * wires the key and click listeners, paints the current rating through updateStars and fires
 * showCallback. updateStars reads only rating and binding, so it works only after onCreateView has
 * set binding, and code that changes rating must call it again to refresh the screen. onDismiss
 * passes every dismissal on to dismissCallback after the framework's own handling.
 */
package app.rating;

import views.ViewLookup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.solrodor.lightmirror.mirrorapp.R;

import kotlin.jvm.internal.Intrinsics;

import databinding.DialogRatingUsBinding;
import callback.Callback;

/**
 * All lifecycle methods and updateStars share the binding field; every access goes through
 * Intrinsics.checkNotNull, so using it before onCreateView has assigned it throws a
 * NullPointerException rather than silently doing nothing.
 */
public final class RatingDialog extends DialogFragment {
    /**
     * Zero means no star has been chosen yet; updateStars compares the float rating against it, so
     * 0 selects the unrated display, which shows all five stars filled along with the thank-you
     * text.
     */
    public static final int INITIAL_RATING = 0;

    /**
     * updateStars matches this with exact float equality: only 0, 1, 2, 3, 4 and 5 produce a
     * complete display, while a value such as 2.5 or 6 leaves every star empty and keeps the
     * previous texts.
     */
    public float rating = INITIAL_RATING;
    /**
     * Assigned only in onCreateView, after every required child view was found; it stays null if
     * that lookup throws.
     */
    public DialogRatingUsBinding binding;
    public Callback ratingCallback;
    /**
     * dismissCallback and showCallback are optional: each is null-checked before it is invoked, so
     * leaving one unset skips that notification.
     */
    public Callback dismissCallback;
    public Callback showCallback;

    /**
     * Wires input and paints the initial state, then notifies showCallback last, so that callback
     * sees a dialog whose listeners and star images are already in place.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // getDialog can return null; the key listener is then not installed, but the rest of the
        // method still runs.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(
                    new DismissKeyListener(this, 1)
            );
        }

        // binding is re-read before each use, and each checkNotNull throws if onCreateView did not
        // assign it.
        DialogRatingUsBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        AppCompatButton ratingButton = current.ratingButton;
        Intrinsics.checkNotNullExpressionValue(ratingButton, "binding.ratingButton");
        // The button is registered with index 0, and the star images below with 1 through 5, one
        // per star position.
        ViewLookup.setOnSingleClickListener(ratingButton, new RatingStarListener(this, 0)::invoke);
        // Painting here reflects the current rating field; with the default of 0 this shows five
        // filled stars, the two-line thank-you title and the rate text on the button.
        updateStars();
        current = this.binding;
        Intrinsics.checkNotNull(current);
        ImageView star = current.imgStar1;
        Intrinsics.checkNotNullExpressionValue(star, "binding.imgStar1");
        ViewLookup.setOnSingleClickListener(star, new RatingStarListener(this, 1)::invoke);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        star = current.imgStar2;
        Intrinsics.checkNotNullExpressionValue(star, "binding.imgStar2");
        ViewLookup.setOnSingleClickListener(star, new RatingStarListener(this, 2)::invoke);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        star = current.imgStar3;
        Intrinsics.checkNotNullExpressionValue(star, "binding.imgStar3");
        ViewLookup.setOnSingleClickListener(star, new RatingStarListener(this, 3)::invoke);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        star = current.imgStar4;
        Intrinsics.checkNotNullExpressionValue(star, "binding.imgStar4");
        ViewLookup.setOnSingleClickListener(star, new RatingStarListener(this, 4)::invoke);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        star = current.imgStar5;
        Intrinsics.checkNotNullExpressionValue(star, "binding.imgStar5");
        ViewLookup.setOnSingleClickListener(star, new RatingStarListener(this, 5)::invoke);
        // Read once into a local so that the null check and the call use the same reference.
        Callback callback = this.showCallback;
        if (callback != null) {
            callback.invoke();
        }

    }

    /**
     * Window settings are applied before the layout is inflated and returned, because the content
     * is attached to the window only after this method finishes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With cancelation off, the back key and touches outside the window do not cancel the
        // dialog; onDismiss still runs when it is dismissed in code.
        this.setCancelable(false);
        Dialog dialog = this.getDialog();
        // checkNotNull throws if the fragment has no dialog, so this fragment can only be used
        // when it is shown as a dialog.
        Intrinsics.checkNotNull(dialog);
        Window window = dialog.getWindow();
        Intrinsics.checkNotNull(window);
        window.setGravity(Gravity.BOTTOM);
        // The same attributes object is written back with setAttributes after the layout and
        // feature changes below.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The feature must be requested before the window receives content, which happens after
        // this method returns, so this call cannot move later.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background means only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the screen in both directions; together with the transparent
        // background, any area the layout does not draw stays see-through.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setAttributes(attributes);
        // attachToRoot is false, so the view is returned unattached and the fragment framework
        // adds it to the container itself.
        View view = inflater.inflate(R.layout.dialog_rating_us, container, false);

        // Binds every required child view; stops at the first one that is missing
        int missingId = R.id.bg_rating;
        // Each step first stores the ID it is about to look up in missingId and breaks out on
        // null, so after a break missingId names exactly the view that was absent. For example, if
        // img_star3 is absent, the lookups for bg_rating through img_star2 succeed, missingId was
        // last set to R.id.img_star3, and the exception below reports that name.
        findViews:
        {
            // bg_rating, img_arrow, loadingView and rating_content are only checked for presence;
            // they are not passed into the binding.
            if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.bg_rating) == null) {
                break findViews;
            }
            missingId = R.id.img_arrow;
            if ((ImageView) ViewLookup.findChildViewById(view, R.id.img_arrow) == null) {
                break findViews;
            }
            missingId = R.id.img_mood;
            ImageView imgMood = (ImageView) ViewLookup.findChildViewById(view, R.id.img_mood);
            if (imgMood == null) {
                break findViews;
            }
            missingId = R.id.img_star1;
            ImageView imgStar1 = (ImageView) ViewLookup.findChildViewById(view, R.id.img_star1);
            if (imgStar1 == null) {
                break findViews;
            }
            missingId = R.id.img_star2;
            ImageView imgStar2 = (ImageView) ViewLookup.findChildViewById(view, R.id.img_star2);
            if (imgStar2 == null) {
                break findViews;
            }
            missingId = R.id.img_star3;
            ImageView imgStar3 = (ImageView) ViewLookup.findChildViewById(view, R.id.img_star3);
            if (imgStar3 == null) {
                break findViews;
            }
            missingId = R.id.img_star4;
            ImageView imgStar4 = (ImageView) ViewLookup.findChildViewById(view, R.id.img_star4);
            if (imgStar4 == null) {
                break findViews;
            }
            missingId = R.id.img_star5;
            ImageView imgStar5 = (ImageView) ViewLookup.findChildViewById(view, R.id.img_star5);
            if (imgStar5 == null) {
                break findViews;
            }
            missingId = R.id.img_star_guide;
            ImageView imgStarGuide = (ImageView) ViewLookup.findChildViewById(view, R.id.img_star_guide);
            if (imgStarGuide == null) {
                break findViews;
            }
            missingId = R.id.loadingView;
            if ((LottieAnimationView) ViewLookup.findChildViewById(view, R.id.loadingView) == null) {
                break findViews;
            }
            missingId = R.id.rating_button;
            AppCompatButton ratingButton = (AppCompatButton) ViewLookup.findChildViewById(view, R.id.rating_button);
            if (ratingButton == null) {
                break findViews;
            }
            missingId = R.id.rating_content;
            if ((LinearLayout) ViewLookup.findChildViewById(view, R.id.rating_content) == null) {
                break findViews;
            }
            missingId = R.id.rating_guide;
            LinearLayout ratingGuide = (LinearLayout) ViewLookup.findChildViewById(view, R.id.rating_guide);
            if (ratingGuide == null) {
                break findViews;
            }
            missingId = R.id.rating_mood;
            LinearLayout ratingMood = (LinearLayout) ViewLookup.findChildViewById(view, R.id.rating_mood);
            if (ratingMood == null) {
                break findViews;
            }
            missingId = R.id.sub_title_text;
            TextView subTitleText = (TextView) ViewLookup.findChildViewById(view, R.id.sub_title_text);
            if (subTitleText == null) {
                break findViews;
            }
            missingId = R.id.title_text;
            TextView titleText = (TextView) ViewLookup.findChildViewById(view, R.id.title_text);
            if (titleText == null) {
                break findViews;
            }
            missingId = R.id.tv_status;
            TextView tvStatus = (TextView) ViewLookup.findChildViewById(view, R.id.tv_status);
            if (tvStatus == null) {
                break findViews;
            }

            // The cast throws ClassCastException if the layout's top-level element is not a
            // RelativeLayout. binding is assigned before the return so that onViewCreated can use
            // it.
            RelativeLayout root = (RelativeLayout) view;
            this.binding = new DialogRatingUsBinding(root, imgMood, imgStar1, imgStar2, imgStar3, imgStar4,
                    imgStar5, imgStarGuide, ratingButton, ratingGuide, ratingMood, subTitleText, titleText,
                    tvStatus);
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }

        // getResourceName returns the full package:type/entry form, so the message identifies the
        // layout ID that was not found.
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing aborts view creation, leaving binding null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * DialogFragment applies this style when it builds the dialog, so callers do not need to pass
     * a style.
     */
    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialogTheme;
    }

    /**
     * Every call first resets the mood image to the five-star face and all stars to unselected,
     * then selects stars for the current rating. This reset is what makes lowering the rating from
     * 4 to 2 clear stars three and four.
     */
    public final void updateStars() {
        DialogRatingUsBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgMood.setImageResource(R.drawable.ic_mood_5_star);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgStar1.setImageResource(R.drawable.ic_star_not_select);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgStar2.setImageResource(R.drawable.ic_star_not_select);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgStar3.setImageResource(R.drawable.ic_star_not_select);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgStar4.setImageResource(R.drawable.ic_star_not_select);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgStar5.setImageResource(R.drawable.ic_star_not_select);

        // Copied once so that every comparison below sees the same value.
        float rating = this.rating;
        String text;
        // The int constant is promoted to 0.0F, and -0.0F also compares equal to it, so both count
        // as unrated.
        boolean unrated = rating == INITIAL_RATING;

        // Each rated branch returns early, so the code after this block runs only for the unrated
        // case.
        if (!unrated) {
            // Ratings 1 to 4 share the subtitle text_rate_desc_1 and differ in mood image, title
            // and status text; ratings 3 and 4 also share the same title.
            if (rating == 1.0F) {
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgMood.setImageResource(R.drawable.ic_mood_1_star);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgStar1.setImageResource(R.drawable.ic_star_select);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.text_oh_my);
                current.titleText.setText(text);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.text_rate_desc_1);
                current.subTitleText.setText(text);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.mood_very_bad);
                current.tvStatus.setText(text);
                return;
            }

            // Two stars: stars one and two are selected, and the title changes to
            // text_that_too_bad.
            if (rating == 2.0F) {
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgMood.setImageResource(R.drawable.ic_mood_2_star);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgStar1.setImageResource(R.drawable.ic_star_select);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgStar2.setImageResource(R.drawable.ic_star_select);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.text_that_too_bad);
                current.titleText.setText(text);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.text_rate_desc_1);
                current.subTitleText.setText(text);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.mood_bad);
                current.tvStatus.setText(text);
                return;
            }

            if (rating == 3.0F) {
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgMood.setImageResource(R.drawable.ic_mood_3_star);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgStar1.setImageResource(R.drawable.ic_star_select);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgStar2.setImageResource(R.drawable.ic_star_select);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgStar3.setImageResource(R.drawable.ic_star_select);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.text_thank_your_for_trusting_us);
                current.titleText.setText(text);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.text_rate_desc_1);
                current.subTitleText.setText(text);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.mood_ok);
                current.tvStatus.setText(text);
                return;
            }

            if (rating == 4.0F) {
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgMood.setImageResource(R.drawable.ic_mood_4_star);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgStar1.setImageResource(R.drawable.ic_star_select);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgStar2.setImageResource(R.drawable.ic_star_select);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgStar3.setImageResource(R.drawable.ic_star_select);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                current.imgStar4.setImageResource(R.drawable.ic_star_select);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.text_thank_your_for_trusting_us);
                current.titleText.setText(text);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.text_rate_desc_1);
                current.subTitleText.setText(text);
                current = this.binding;
                Intrinsics.checkNotNull(current);
                text = this.getString(R.string.mood_good);
                current.tvStatus.setText(text);
                return;
            }

            // Any nonzero value other than exactly 1 through 5 ends here with the reset state from
            // the top: the five-star mood image, no stars selected, and the title, subtitle and
            // status left as they were.
            if (rating != 5.0F) {
                return;
            }

            // Five stars is the only rated case that uses text_rate_desc_2 as the subtitle.
            current = this.binding;
            Intrinsics.checkNotNull(current);
            current.imgMood.setImageResource(R.drawable.ic_mood_5_star);
            current = this.binding;
            Intrinsics.checkNotNull(current);
            current.imgStar1.setImageResource(R.drawable.ic_star_select);
            current = this.binding;
            Intrinsics.checkNotNull(current);
            current.imgStar2.setImageResource(R.drawable.ic_star_select);
            current = this.binding;
            Intrinsics.checkNotNull(current);
            current.imgStar3.setImageResource(R.drawable.ic_star_select);
            current = this.binding;
            Intrinsics.checkNotNull(current);
            current.imgStar4.setImageResource(R.drawable.ic_star_select);
            current = this.binding;
            Intrinsics.checkNotNull(current);
            current.imgStar5.setImageResource(R.drawable.ic_star_select);
            current = this.binding;
            Intrinsics.checkNotNull(current);
            text = this.getString(R.string.text_thank_your_for_trusting_us);
            current.titleText.setText(text);
            current = this.binding;
            Intrinsics.checkNotNull(current);
            text = this.getString(R.string.text_rate_desc_2);
            current.subTitleText.setText(text);
            current = this.binding;
            Intrinsics.checkNotNull(current);
            text = this.getString(R.string.mood_amazing);
            current.tvStatus.setText(text);
            return;
        }

        // The unrated display repeats the five-star images but is the only branch that sets the
        // button text, so a rated display keeps whatever button text was last set here or by the
        // layout.
        current = this.binding;
        Intrinsics.checkNotNull(current);
        text = this.getString(R.string.text_rate);
        current.ratingButton.setText(text);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgMood.setImageResource(R.drawable.ic_mood_5_star);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgStar1.setImageResource(R.drawable.ic_star_select);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgStar2.setImageResource(R.drawable.ic_star_select);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgStar3.setImageResource(R.drawable.ic_star_select);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgStar4.setImageResource(R.drawable.ic_star_select);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        current.imgStar5.setImageResource(R.drawable.ic_star_select);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        // The newline puts the app name on its own second line under the thanks text.
        String title = this.getString(R.string.text_thanks_for_using) + "\n" + this.getString(R.string.app_name);
        current.titleText.setText(title);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        text = this.getString(R.string.text_rate_desc_0);
        current.subTitleText.setText(text);
        current = this.binding;
        Intrinsics.checkNotNull(current);
        text = this.getString(R.string.mood_amazing);
        current.tvStatus.setText(text);
    }

    /**
     * super runs first so the framework finishes its dismissal handling before dismissCallback
     * runs; the callback fires for every dismissal, whether or not a rating was chosen.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        Callback callback = this.dismissCallback;
        if (callback != null) {
            callback.invoke();
        }

    }
}

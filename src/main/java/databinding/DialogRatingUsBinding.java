/*
 * Stores the rating dialog's views as given, then fills four extra View fields as aliases of four
 * of them, so code can work with the two steps by role while the same objects stay reachable under
 * their layout names.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_rating_us. The two steps of the dialog are read under other names: the intro
 * step is the star guide (introGroup = ratingGuide, introImage = imgStarGuide), the rating step
 * is the mood (ratingGroup = ratingMood, ratingImage = imgMood).
 */
public final class DialogRatingUsBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView imgMood;
    /**
     * Five star images in separate fields, one to five; nothing here groups them into an array, so
     * any loop over the stars has to list them by hand.
     */
    public final ImageView imgStar1;
    public final ImageView imgStar2;
    public final ImageView imgStar3;
    public final ImageView imgStar4;
    public final ImageView imgStar5;
    public final ImageView imgStarGuide;
    public final AppCompatButton ratingButton;
    public final LinearLayout ratingGuide;
    public final LinearLayout ratingMood;
    public final TextView subTitleText;
    public final TextView titleText;
    public final TextView tvStatus;
    /**
     * These four are not constructor parameters; they are set from other arguments at the end of
     * the constructor and typed only as View.
     */
    public final View introGroup;
    public final View ratingGroup;
    public final View introImage;
    public final View ratingImage;

    public DialogRatingUsBinding(RelativeLayout root, ImageView imgMood, ImageView imgStar1, ImageView imgStar2,
            ImageView imgStar3, ImageView imgStar4, ImageView imgStar5, ImageView imgStarGuide,
            AppCompatButton ratingButton, LinearLayout ratingGuide, LinearLayout ratingMood,
            TextView subTitleText, TextView titleText, TextView tvStatus) {
        this.root = root;
        this.imgMood = imgMood;
        this.imgStar1 = imgStar1;
        this.imgStar2 = imgStar2;
        this.imgStar3 = imgStar3;
        this.imgStar4 = imgStar4;
        this.imgStar5 = imgStar5;
        this.imgStarGuide = imgStarGuide;
        this.ratingButton = ratingButton;
        this.ratingGuide = ratingGuide;
        this.ratingMood = ratingMood;
        this.subTitleText = subTitleText;
        this.titleText = titleText;
        this.tvStatus = tvStatus;
        // Each alias is the very same object as its source, so hiding introGroup hides ratingGuide
        // too, and a change through ratingImage shows in imgMood.
        this.introGroup = ratingGuide;
        this.ratingGroup = ratingMood;
        this.introImage = imgStarGuide;
        this.ratingImage = imgMood;
    }

    /**
     * getRoot is typed View; root keeps the RelativeLayout type.
     */
    @Override
    public View getRoot() {
        return root;
    }
}

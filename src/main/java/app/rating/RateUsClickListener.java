/*
 * Handles clicks on RateNowDialog's two buttons, with the mode set at construction choosing the
 * action. Mode 0 starts FeedbackActivity from the dialog's activity. Any other mode shows a new
 * RatingDialog in the same parent fragment manager under the tag "RatingUsDialog". Both paths
 * dismiss the RateNowDialog last.
 */
package app.rating;

import android.content.Intent;
import android.view.View;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RateUsClickListener extends Lambda implements Function1 {
    public final int type;
    public final RateNowDialog owner;

    public RateUsClickListener(RateNowDialog rateNowDialog, int type) {
        super(1);
        this.type = type;
        this.owner = rateNowDialog;
    }

    @Override
    public final Object invoke(Object view) {
        Unit unit = Unit.INSTANCE;
        int mode = this.type;
        RateNowDialog rateNowDialog = this.owner;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) view, "it");
                rateNowDialog.startActivity(new Intent(rateNowDialog.requireActivity(), FeedbackActivity.class));
                rateNowDialog.dismiss();
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) view, "it");
                RatingDialog ratingDialog = new RatingDialog();
                // With ratingCallback left null, a rating of 4 or less submitted in RatingDialog
                // opens FeedbackActivity through RatingStarListener instead of calling a callback.
                ratingDialog.ratingCallback = null;
                ratingDialog.dismissCallback = null;
                ratingDialog.showCallback = null;
                rateNowDialog.getClass();
                ratingDialog.show(rateNowDialog.getParentFragmentManager(), "RatingUsDialog");
                rateNowDialog.dismiss();
                return unit;
        }
    }
}

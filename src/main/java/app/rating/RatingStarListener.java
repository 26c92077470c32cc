/*
 * Handles clicks in RatingDialog, with the mode chosen at construction. Mode 0 is the submit
 * action, and modes 1 to 4 and the default set the rating to that many stars (default 5) and
 * redraw with updateStars. Submit works in two steps: the first step is the intro, and a later tap
 * records the truncated rating in FeedbackReport. It then routes ratings up to 4 to the rating
 * callback or FeedbackActivity and higher ratings to the app store, and dismisses. The listener
 * writes RatingDialog's rating and reads its binding and ratingCallback.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;
import com.solrodor.lightmirror.mirrorapp.R;

import feedback.FeedbackReport;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import prefs.AppPrefs;

public final class RatingStarListener extends Lambda implements Function1 {
    /**
     * 0 is submit, 1 to 4 pick that many stars, and any other value picks 5.
     */
    public final int type;
    public final RatingDialog owner;

    public RatingStarListener(RatingDialog ratingDialog, int type) {
        super(1);
        this.type = type;
        this.owner = ratingDialog;
    }

    @Override
    public final Object invoke(Object view) {
        Unit unit = Unit.INSTANCE;
        int mode = this.type;
        RatingDialog ratingDialog = this.owner;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) view, "it");
                Context context = ratingDialog.getContext();
                // Without a context nothing is recorded, and only dismiss runs.
                if (context != null) {
                    // The intro step preselects 5 stars, so submitting without touching a star takes
                    // the store path.
                    if (ratingDialog.binding.introGroup.getVisibility() == View.VISIBLE) {
                        // First tap switches to the rating step and keeps the dialog open.
                        ratingDialog.rating = 5.0F;
                        ratingDialog.binding.introGroup.setVisibility(View.GONE);
                        ratingDialog.binding.ratingGroup.setVisibility(View.VISIBLE);
                        ratingDialog.binding.introImage.setVisibility(View.GONE);
                        ratingDialog.binding.ratingImage.setVisibility(View.VISIBLE);
                        return unit;
                    } else {
                        // The float is truncated to an int (4.0 becomes 4) and recorded before
                        // branching, so both the feedback path and the store path carry it.
                        FeedbackReport.instance.rating = (int) ratingDialog.rating;
                        float rating = ratingDialog.rating;
                        // Of the values this listener sets, 1 to 4 take this branch and 5 takes
                        // the store branch; for example, 4.0 opens feedback and 5.0 opens the
                        // store.
                        if (rating <= 4.0f) {
                            Function0 callback = ratingDialog.ratingCallback;
                            // A set callback replaces the built-in feedback screen;
                            // RateUsClickListener shows the dialog with the callback null, so that
                            // path starts FeedbackActivity.
                            if (callback != null) {
                                callback.invoke();
                            } else {
                                ratingDialog.startActivity(new Intent(ratingDialog.requireContext(), FeedbackActivity.class));
                            }
                        } else {
                            // Marked before any store intent is tried, so the rating is recorded
                            // even when neither intent resolves.
                            AppPrefs.markRated();
                            String packageName = ratingDialog.requireActivity().getPackageName();
                            Intrinsics.checkNotNullExpressionValue(packageName, "requireActivity().packageName");
                            try {
                                // The market: link is tried first; if no app handles it,
                                // startActivity throws ActivityNotFoundException and the web store
                                // URL is tried next.
                                String concat = "market://details?id=".concat(packageName);
                                Intrinsics.checkNotNullParameter(concat, "url");
                                Uri parse = Uri.parse(concat);
                                context.startActivity(new Intent("android.intent.action.VIEW", parse));
                            } catch (ActivityNotFoundException e) {
                                try {
                                    String concat2 = "http://play.google.com/store/apps/details?id=" + packageName;
                                    Intrinsics.checkNotNullParameter(concat2, "url");
                                    Uri parse2 = Uri.parse(concat2);
                                    context.startActivity(new Intent("android.intent.action.VIEW", parse2));
                                } catch (ActivityNotFoundException e2) {
                                    // Neither intent resolved, so a short toast is shown instead,
                                    // and the dialog is still dismissed below.
                                    Toast.makeText(context, context.getString(R.string.no_app), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
                ratingDialog.dismiss();
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) view, "it");
                ratingDialog.rating = 1.0f;
                // Star taps only change the rating and redraw; nothing is recorded until submit.
                ratingDialog.updateStars();
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((View) view, "it");
                ratingDialog.rating = 2.0f;
                ratingDialog.updateStars();
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((View) view, "it");
                ratingDialog.rating = 3.0f;
                ratingDialog.updateStars();
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((View) view, "it");
                ratingDialog.rating = 4.0f;
                ratingDialog.updateStars();
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) view, "it");
                ratingDialog.rating = 5.0f;
                ratingDialog.updateStars();
                return unit;
        }
    }
}

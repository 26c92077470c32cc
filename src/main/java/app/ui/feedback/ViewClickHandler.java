/*
 * One click listener class shared by several screens: kind selects an action, and target is cast
 * to the type that action needs, so a mismatched pair throws ClassCastException on click. Kinds 0
 * to 4 show the leave-feedback confirmation, open this app's system settings page, confirm a
 * permission dialog, continue from a sale dialog and continue from an offer dialog. Any other kind
 * triggers a back press in a web view activity. Each action is a static helper that null-checks
 * its target first.
 */
package app.ui.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;

import com.fenvano.baseapp.ui.rate_us.feedback.FeedbackActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrodor.lightmirror.mirrorapp.ui.web_view.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

import offer.OfferDialog;
import ui.sheet.PermissionDialog;
import permission.PermissionDialogListener;
import home.ActivityRef;
import sale.SaleDialog;
import settings.PermissionSettingsFragment;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 4 select a specific action; every other value, negatives included, reaches the
     * default goBack branch.
     */
    public final int kind;
    /**
     * Kept as Object and cast on each click; e.g. kind 1 needs a PermissionSettingsFragment here.
     */
    public final Object target;

    public ViewClickHandler(int p1, Object p2){
        this.kind = p1;
        this.target = p2;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind){
            case 0:
                Object t0 = this.target;
                showConfirmDialog((FeedbackActivity)t0);
                break;
            case 1:
                Object t1 = this.target;
                openAppSettings((PermissionSettingsFragment)t1);
                break;
            case 2:
                Object t2 = this.target;
                onPermissionConfirm((PermissionDialog)t2);
                break;
            case 3:
                Object t3 = this.target;
                onSaleContinue((SaleDialog)t3);
                break;
            case 4:
                Object t4 = this.target;
                onOfferContinue((OfferDialog)t4);
                break;
            default:
                Object t5 = this.target;
                goBack((WebViewActivity)t5);
                break;
        }

    }

    private static final void showConfirmDialog(FragmentActivity ctx){
        Intrinsics.checkNotNullParameter(ctx, "this$0");
        ConfirmLeaveFeedbackDialog dialog = new ConfirmLeaveFeedbackDialog();
        // A new dialog instance is created on every click and added under this fixed tag.
        dialog.show(ctx.getSupportFragmentManager(), "ConfirmLeaveFeedbackDialog");
    }

    private static final void openAppSettings(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The package URI is built from the host activity's package name, so the details screen
        // opens for this app; requireActivity throws if the fragment is not attached.
        Intent navigator = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
        navigator.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(navigator);
    }

    private static final void onPermissionConfirm(PermissionDialog permissionDialog) {
        Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
        // The dialog is dismissed before the listener runs; with no listener set, the click only
        // dismisses.
        permissionDialog.dismiss();
        PermissionDialogListener listener = permissionDialog.listener;
        if (listener != null) {
            listener.onConfirm();
        }

    }

    private static final void onSaleContinue(SaleDialog saleDialog){
        Intrinsics.checkNotNullParameter(saleDialog, "this$0");
        // a is called only when the shared instance has been set; the dismiss and proceed steps
        // below run either way.
        FirebaseAnalytics instance = Analytics.firebaseAnalytics;
        if (instance != null) {
            instance.a(null, "go_continue_click");
        }

        saleDialog.dismissInternal(false, false);
        ActivityRef callback = saleDialog.callback;
        if (callback != null) {
            callback.owner.proceed();
        }

    }

    private static final void onOfferContinue(OfferDialog offerDialog) {
        Intrinsics.checkNotNullParameter(offerDialog, "this$0");
        FirebaseAnalytics instance = Analytics.firebaseAnalytics;
        if (instance != null) {
            instance.a(null, "go_continue_sell_off_click");
        }

        // Same order as the sale case: report, dismiss, then call the owner's proceed only if a
        // callback is set.
        offerDialog.dismissInternal(false, false);
        ActivityRef callback = offerDialog.callback;
        if (callback != null) {
            callback.owner.proceed();
        }

    }

    private static final void goBack(WebViewActivity activity){
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}

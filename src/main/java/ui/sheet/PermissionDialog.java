/*
 * Bottom sheet that shows a permission prompt: camera texts and icon when permissionType is 0, and
 * photo texts and icon for any other value. onCreateView binds four required child views and
 * clears the dialog window's background. onViewCreated clears it again, wires the grant view to a
 * ViewClickHandler, and fills in the texts. showPermissionType stores the type and refills the
 * same views, so it works before the view exists (the type is applied later) and after (the views
 * change at once).
 */
package ui.sheet;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrodor.lightmirror.mirrorapp.R;

import banner.BannerBinding;
import bottomsheet.BaseBottomSheetFragment;
import checks.NullChecks;
import app.ui.feedback.ViewClickHandler;
import permission.PermissionDialogListener;
import views.ViewLookup;

public final class PermissionDialog extends BaseBottomSheetFragment {
    public static final int $stable;
    public BannerBinding binding;
    public PermissionDialogListener listener;
    /**
     * 0 selects the camera resources and every other value the photo resources; the value is kept
     * so that onViewCreated can apply a type set before the view existed.
     */
    public int permissionType;

    static {
        $stable = 0;
    }

    @Override
    public final int getTheme() {
        return R.style.BottomSheetPermissionDialog;
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkNotNullParameter(view, "view");
        // The dialog and its window must already exist here.
        Dialog dialog = this.dialog;
        NullChecks.checkNotNull(dialog);
        Window window = dialog.getWindow();
        NullChecks.checkNotNull(window);
        // The background is first set to a ColorDrawable of 0 and then replaced by the platform
        // transparent color resource, the same two steps that onCreateView performs.
        window.setBackgroundDrawable(new ColorDrawable(0));
        Dialog dialog2 = this.dialog;
        NullChecks.checkNotNull(dialog2);
        Window window2 = dialog2.getWindow();
        NullChecks.checkNotNull(window2);
        window2.setBackgroundDrawableResource(android.R.color.transparent);
        BannerBinding bannerBinding = this.binding;
        TextView grantView;
        // The grant view is wired only when the binding and its action view exist;
        // ViewClickHandler receives code 2 and this dialog.
        if (!(bannerBinding == null || (grantView = (TextView) bannerBinding.actionView) == null)) {
            grantView.setOnClickListener(new ViewClickHandler(2, this));
        }
        if (this.permissionType == 0) {
            BannerBinding bannerBinding2 = this.binding;
            // The title view decides the whole branch: with no binding or no title, the method
            // returns before it touches the detail text or the image.
            if ((bannerBinding2 == null ? null : (TextView) bannerBinding2.titleView) == null) {
                return;
            }
            ImageView imageView = null;
            TextView textView = bannerBinding2 == null ? null : (TextView) bannerBinding2.titleView;
            NullChecks.checkNotNull(textView);
            // Camera case: the title and detail text come from permission_title1 and
            // permission_title2, and the icon is ic_camera.
            textView.setText(getResources().getString(R.string.permission_title1));
            BannerBinding bannerBinding3 = this.binding;
            TextView textView2 = bannerBinding3 == null ? null : (TextView) bannerBinding3.detailView;
            NullChecks.checkNotNull(textView2);
            textView2.setText(getResources().getString(R.string.permission_title2));
            BannerBinding bannerBinding4 = this.binding;
            if (bannerBinding4 != null) {
                imageView = (ImageView) bannerBinding4.imageView;
            }
            NullChecks.checkNotNull(imageView);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera));
            return;
        }
        BannerBinding bannerBinding5 = this.binding;
        // Non-zero type: the same three views are checked in the same way and filled from the
        // photo resources.
        if ((bannerBinding5 == null ? null : (TextView) bannerBinding5.titleView) == null) {
            return;
        }
        ImageView imageView2 = null;
        TextView textView3 = bannerBinding5 == null ? null : (TextView) bannerBinding5.titleView;
        NullChecks.checkNotNull(textView3);
        textView3.setText(getResources().getString(R.string.permission_photo_title));
        BannerBinding bannerBinding6 = this.binding;
        TextView textView4 = bannerBinding6 == null ? null : (TextView) bannerBinding6.detailView;
        NullChecks.checkNotNull(textView4);
        textView4.setText(getResources().getString(R.string.permission_photo_detail));
        BannerBinding bannerBinding7 = this.binding;
        if (bannerBinding7 != null) {
            imageView2 = (ImageView) bannerBinding7.imageView;
        }
        NullChecks.checkNotNull(imageView2);
        imageView2.setImageDrawable(getResources().getDrawable(R.drawable.ic_photo));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        // Each required child is looked up in turn, and i holds the ID being checked, so the
        // exception names the first child that is absent.
        View view = layoutInflater.inflate(R.layout.dialog_permision_denied, (ViewGroup) null, false);
        int i = R.id.grand_permission;
        TextView textView = (TextView) ViewLookup.findChildViewById(view, R.id.grand_permission);
        if (textView != null) {
            i = R.id.img_permission;
            ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, R.id.img_permission);
            if (imageView != null) {
                i = R.id.tv_detail;
                TextView textView2 = (TextView) ViewLookup.findChildViewById(view, R.id.tv_detail);
                if (textView2 != null) {
                    i = R.id.tv_title;
                    TextView textView3 = (TextView) ViewLookup.findChildViewById(view, R.id.tv_title);
                    if (textView3 != null) {
                        // All four children were found, so the binding holds only non-null views
                        // and the null guards later in this class pass.
                        this.binding = new BannerBinding((LinearLayout) view, textView, imageView, textView2, textView3);
                        // this.dialog must exist before the view is created; the window background
                        // is cleared here and again in onViewCreated.
                        Dialog dialog = this.dialog;
                        NullChecks.checkNotNull(dialog);
                        Window window = dialog.getWindow();
                        NullChecks.checkNotNull(window);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        Dialog dialog2 = this.dialog;
                        NullChecks.checkNotNull(dialog2);
                        Window window2 = dialog2.getWindow();
                        NullChecks.checkNotNull(window2);
                        window2.setBackgroundDrawableResource(android.R.color.transparent);
                        BannerBinding bannerBinding = this.binding;
                        // Returns the binding's root, which is the inflated LinearLayout.
                        return (LinearLayout) (bannerBinding == null ? null : (LinearLayout) bannerBinding.rootView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Stores the type first, so that it survives when the view is not built yet. The early returns
     * on a missing title then leave the texts for onViewCreated to fill.
     */
    public final void showPermissionType(int i) {
        this.permissionType = i;
        // Same rule as onViewCreated: 0 chooses the camera resources, and any other value falls to
        // the photo branch below.
        if (i == 0) {
            BannerBinding bannerBinding = this.binding;
            if ((bannerBinding == null ? null : (TextView) bannerBinding.titleView) == null) {
                return;
            }
            ImageView imageView = null;
            TextView textView = bannerBinding == null ? null : (TextView) bannerBinding.titleView;
            NullChecks.checkNotNull(textView);
            textView.setText(getResources().getString(R.string.permission_title1));
            BannerBinding bannerBinding2 = this.binding;
            TextView textView2 = bannerBinding2 == null ? null : (TextView) bannerBinding2.detailView;
            NullChecks.checkNotNull(textView2);
            textView2.setText(getResources().getString(R.string.permission_title2));
            BannerBinding bannerBinding3 = this.binding;
            if (bannerBinding3 != null) {
                imageView = (ImageView) bannerBinding3.imageView;
            }
            NullChecks.checkNotNull(imageView);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_camera));
            return;
        }
        BannerBinding bannerBinding4 = this.binding;
        // Before onCreateView has run, the binding is null and the method stops here with only the
        // type stored.
        if ((bannerBinding4 == null ? null : (TextView) bannerBinding4.titleView) == null) {
            return;
        }
        ImageView imageView2 = null;
        TextView textView3 = bannerBinding4 == null ? null : (TextView) bannerBinding4.titleView;
        NullChecks.checkNotNull(textView3);
        textView3.setText(getResources().getString(R.string.permission_photo_title));
        BannerBinding bannerBinding5 = this.binding;
        TextView textView4 = bannerBinding5 == null ? null : (TextView) bannerBinding5.detailView;
        NullChecks.checkNotNull(textView4);
        textView4.setText(getResources().getString(R.string.permission_photo_detail));
        BannerBinding bannerBinding6 = this.binding;
        if (bannerBinding6 != null) {
            imageView2 = (ImageView) bannerBinding6.imageView;
        }
        NullChecks.checkNotNull(imageView2);
        imageView2.setImageDrawable(getResources().getDrawable(R.drawable.ic_photo));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}

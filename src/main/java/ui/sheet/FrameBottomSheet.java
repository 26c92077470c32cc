/*
 * Shows frames in a bottom sheet. onCreateView inflates the layout and binds its RecyclerView,
 * onViewCreated attaches a FrameAdapter over listPreview and scrolls to the saved frame position,
 * and onDismiss lets the host activity refresh. The list and the callback are assigned from
 * outside before the sheet is shown, and the preference store must be initialized by the time the
 * view is created.
 */
package ui.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solrodor.lightmirror.mirrorapp.R;
import com.solrodor.lightmirror.mirrorapp.ui.main.MainActivity;

import java.util.ArrayList;

import databinding.SheetFrameBinding;
import bottomsheet.BaseBottomSheetFragment;
import checks.NullChecks;
import app.framelist.FrameAdapter;
import home.ActivityRef;
import prefs.AppPrefs;
import views.ViewLookup;

/**
 * Bottom sheet listing frames. The adapter gets the list object held in listPreview when the view
 * is created, so assigning a new list to the field afterwards does not reach it.
 */
public final class FrameBottomSheet extends BaseBottomSheetFragment {
    public static final int clinitTrigger;
    public SheetFrameBinding binding;
    public ActivityRef callback;
    public ArrayList listPreview = new ArrayList();

    static {
        clinitTrigger = 0;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The main activity refreshes its controls after the sheet closes. Nothing happens if no
        // callback was set.
        NullChecks.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        ActivityRef activityRef = this.callback;
        if (activityRef != null) {
            int i = MainActivity.ZERO;
            activityRef.activity.updateControls();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent, so the layout root's own layout params are not applied; the
        // dialog attaches the returned view.
        View view = layoutInflater.inflate(R.layout.fragment_frame_bottom_sheet, (ViewGroup) null, false);
        int i = R.id.rlFrame;
        // The RecyclerView is the only required child. If it is absent, the method throws with its
        // resource name instead of returning a partial binding.
        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(view, R.id.rlFrame);
        if (recyclerView != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            // The root FrameLayout is passed twice, once as the root and once as a further field.
            this.binding = new SheetFrameBinding(frameLayout, recyclerView, frameLayout, 1);
            return this.binding.getRoot();
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view) {
        NullChecks.checkNotNullParameter(view, "view");
        Context context = getContext();
        NullChecks.checkNotNull(context);
        FrameAdapter adapter = new FrameAdapter(context, this.listPreview);
        // The adapter's listener points back to this sheet through SheetListener.
        adapter.listener = new SheetListener(this);
        SheetFrameBinding sheetFrameBinding = this.binding;
        RecyclerView recyclerView;
        // A null binding or child skips the adapter without error; a successful onCreateView
        // leaves both set.
        if (!(sheetFrameBinding == null || (recyclerView = (RecyclerView) sheetFrameBinding.child) == null)) {
            recyclerView.setAdapter(adapter);
        }
        SheetFrameBinding sheetFrameBinding2 = this.binding;
        RecyclerView recyclerView2;
        RecyclerView.LayoutManager layoutManager;
        // The scroll is skipped when the RecyclerView has no layout manager.
        if (sheetFrameBinding2 != null && (recyclerView2 = (RecyclerView) sheetFrameBinding2.child) != null && (layoutManager = recyclerView2.getLayoutManager()) != null) {
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            // An unset preference store throws instead of falling back to a default.
            if (sharedPreferences == null) {
                NullChecks.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // Reads the saved "position_frame" index, or the framePosition default when nothing is
            // saved, and scrolls there.
            layoutManager.scrollToPosition(sharedPreferences.getInt("position_frame", ((Number) AppPrefs.framePosition.defaultValue).intValue()));
        }
    }

    @Override
    public final int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return super.onCreateDialog(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}

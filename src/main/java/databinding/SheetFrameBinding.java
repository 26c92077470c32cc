package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Merged binding of two layouts (kind 0: item_thumb_image with deleteAction and ivImage; kind 1:
 * fragment_frame_bottom_sheet with its list as child). The second view is one slot read under both
 * names, deleteAction and child.
 */
public final class SheetFrameBinding implements ViewBinding {
    public final View root;
    public final View deleteAction;
    public final View child;
    public final View ivImage;

    public SheetFrameBinding(View root, View slot, View ivImage, int kind) {
        this.root = root;
        this.deleteAction = slot;
        this.child = slot;
        this.ivImage = ivImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

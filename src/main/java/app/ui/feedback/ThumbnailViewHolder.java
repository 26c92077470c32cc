/*
 * Holds the SheetFrameBinding for one thumbnail item; the binding's root, which must be a
 * SquareRelativeLayout, becomes the holder's itemView.
 */
package app.ui.feedback;

import com.fenvano.baseapp.utils.view.SquareRelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import databinding.SheetFrameBinding;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final SheetFrameBinding itemBinding;

    public ThumbnailViewHolder(SheetFrameBinding itemBinding) {
        super((SquareRelativeLayout) itemBinding.root);
        this.itemBinding = itemBinding;
    }
}

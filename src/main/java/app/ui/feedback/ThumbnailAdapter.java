/*
 * Binds a list of image URIs to square thumbnail items in a RecyclerView. A null entry in uris is
 * shown as an add slot with a tinted add icon. A non-null entry loads its image with Glide and
 * shows a delete control. onCreateViewHolder inflates item_thumb_image and checks its two required
 * views. onBindViewHolder attaches the click handlers: ItemAction with index 1 and the URI on the
 * delete control, or ActionHandler with index 4 on the add icon.
 */
package app.ui.feedback;

import actions.ItemAction;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionHandler;

import com.fenvano.baseapp.utils.view.SquareRelativeLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.solrodor.lightmirror.mirrorapp.R;

import databinding.SheetFrameBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import views.ViewLookup;

public final class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position in onBindViewHolder and getItemCount; each entry is cast to Uri, so it must
     * be a Uri or null.
     */
    public final ArrayList uris = new ArrayList();
    public Function1 itemClickListener;
    public Function0 itemLongClickListener;

    public ThumbnailAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ThumbnailAdapter thumbnailAdapter = this;
        final ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) viewHolder;

        Uri imageUri = (Uri) uris.get(i);
        View itemView = thumbnailViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        // Listeners are set again on every bind because holders are reused across positions; each
        // new listener gets the current holder and position i.
        ViewLookup.setOnSingleClickListener(itemView, new ThumbnailClickAction((ThumbnailViewHolder) thumbnailViewHolder, i)::invoke);
        itemView.setOnLongClickListener(new ConsumeLongClickListener((ThumbnailViewHolder) thumbnailViewHolder, i));
        SheetFrameBinding binding = (SheetFrameBinding) thumbnailViewHolder.itemBinding;

        // Both branches set the delete control's visibility and the image's content and color
        // filter, so a recycled holder never shows the state of its previous position.
        if (imageUri != null) {
            Context context = itemView.getContext();
            // A recycled add-slot holder still carries the add icon's tint.
            ((ShapeableImageView) binding.ivImage).clearColorFilter();
            Glide.with(context).load(imageUri).into((ShapeableImageView) binding.ivImage);
            binding.deleteAction.setVisibility(View.VISIBLE);
        } else {
            binding.deleteAction.setVisibility(View.GONE);
            ((ShapeableImageView) binding.ivImage).setImageResource(R.drawable.ic_add_image);
            ((ShapeableImageView) binding.ivImage).setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.img_add));
        }

        ImageView imageView;
        Function1 onClick;
        // The click target follows the same null check. For a real image only the delete control
        // reacts; for the add slot the image itself does. Example: uris = [u1, null] binds
        // ItemAction(this, 1, u1) to item 0's delete control and ActionHandler(4, this) to item
        // 1's image.
        if (imageUri != null) {
            imageView = (ImageView) binding.deleteAction;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemBinding.deleteAction");
            onClick = new ItemAction(thumbnailAdapter, 1, imageUri);
        } else {
            imageView = (ShapeableImageView) binding.ivImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "holder.itemBinding.ivImage");
            onClick = new ActionHandler(4, thumbnailAdapter);
        }

        ViewLookup.setOnSingleClickListener(imageView, onClick::invoke);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_thumb_image, viewGroup, false);
        // id tracks the view being looked up, so the exception below names whichever required view
        // is missing.
        int id = R.id.delete_action;
        ImageView deleteAction = (ImageView) ViewLookup.findChildViewById(view, R.id.delete_action);
        if (deleteAction != null) {
            id = R.id.iv_image;
            ShapeableImageView imageView = (ShapeableImageView) ViewLookup.findChildViewById(view, R.id.iv_image);
            if (imageView != null) {
                // The layout root must be a SquareRelativeLayout for this cast to succeed.
                SheetFrameBinding binding = new SheetFrameBinding((SquareRelativeLayout) view, deleteAction, imageView, 0);
                return new ThumbnailViewHolder(binding);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final int getItemCount() {
        return uris.size();
    }

    @Override
    public final long getItemId(int v) {
        // Item ids equal positions, so an item's id changes when entries before it are inserted or
        // removed; RecyclerView uses them only when stable ids are enabled.
        return (long) v;
    }
}

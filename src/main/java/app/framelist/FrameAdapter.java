/*
 * Shows the frame list in a RecyclerView and decodes each row's picture from the app's assets
 * whenever the row is bound. A ChipClickListener of kind 1 takes each tap, with this adapter, the
 * frame and its position. listener is only stored here and is set from outside.
 */
package app.framelist;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrodor.lightmirror.mirrorapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.chips.ChipClickListener;
import app.frames.FrameImage;
import ui.sheet.SheetListener;

/**
 * Lists FrameImages as thumbnails with a badge on premium ones. A tap goes to ChipClickListener's
 * frame mode, which applies the frame (or opens the premium sheet) through listener's sheet.
 */
public final class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList frames;
    public SheetListener listener;

    public FrameAdapter(Context context, ArrayList frames) {
        this.context = context;
        this.frames = frames;
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_frame, parent, false);
        // An empty anonymous subclass, because ViewHolder is abstract. The row's views are looked
        // up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameImage frame = (FrameImage) frames.get(position);
        ImageView image = holder.itemView.findViewById(R.id.iv_frame);
        if (frame.fileName.isEmpty()) {
            image.setImageResource(R.drawable.ic_frame_none);
        } else {
            // The bitmap is decoded on every bind, on the thread that binds. try-with-resources
            // closes the asset stream even when decoding throws.
            try (InputStream in = context.getAssets().open("image/" + frame.fileName)) {
                image.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                // A missing asset clears the image, so a recycled row does not keep the previous
                // frame's picture.
                image.setImageDrawable(null);
            }
        }
        holder.itemView.findViewById(R.id.tv_premium).setVisibility(frame.premium ? View.VISIBLE : View.GONE);
        // A new listener on every bind keeps a recycled row tied to its current frame and
        // position.
        holder.itemView.setOnClickListener(new ChipClickListener(this, frame, position, 1));
    }
}

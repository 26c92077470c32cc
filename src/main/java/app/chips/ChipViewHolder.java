/*
 * Finds the Chip with id chip once, when the holder is created, so each bind reuses it; the row
 * view must contain a Chip with that id.
 */
package app.chips;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.solrodor.lightmirror.mirrorapp.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChipViewHolder extends RecyclerView.ViewHolder {

    public final Chip chip;

    public ChipViewHolder(View item) {
        super(item);
        View findViewById = item.findViewById(R.id.chip);
        Intrinsics.checkNotNullExpressionValue(findViewById, "item.findViewById(R.id.chip)");
        this.chip = (Chip) findViewById;
    }

}

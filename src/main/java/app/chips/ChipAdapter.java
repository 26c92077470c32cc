/*
 * Shows a list of SelectableItem entries as Material chips in a RecyclerView and tracks which ones
 * the user has toggled. Each bind sets the chip text and picks the selected or unselected colour
 * set from the item's selected flag. It then installs a mode-0 ChipClickListener, which flips that
 * flag, calls listener with the position and rebinds the row. Selection state lives only on the
 * item objects in items, so getSelectedItems reads the same flags the click listener writes.
 */
package app.chips;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.solrodor.lightmirror.mirrorapp.R;

import java.util.ArrayList;
import java.util.List;

import app.feedback.FeedbackLambda;
import app.items.SelectableItem;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ChipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Invoked with the clicked position after the item's flag has already flipped; the constructor
     * stores a FeedbackLambda here.
     */
    public final Function1 listener;
    /**
     * The list reference passed to the constructor; elements are cast to SelectableItem on every
     * read, so each must be one.
     */
    public final List items;

    /**
     * Returns the selected items in list order, or an empty list when none is selected. items must
     * not be null here, though getItemCount() reports 0 for null.
     */
    public final ArrayList getSelectedItems() {
        ArrayList selectedItems = new ArrayList();
        List list = this.items;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            SelectableItem ChipMode = (SelectableItem) list.get(i);
            if (ChipMode.selected) {
                selectedItems.add(ChipMode);
            }
        }
        return selectedItems;
    }

    public ChipAdapter(ArrayList items, FeedbackLambda listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        List items = this.items;
        return items != null ? items.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout must contain a view with id chip, which ChipViewHolder casts to Chip;
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chip_2, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ChipViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChipViewHolder holderChip = (ChipViewHolder) holder;
        SelectableItem itemPair = (SelectableItem) items.get(position);
        holderChip.chip.setText(itemPair.title);
        Chip chip;

        // Both branches set background, stroke width, stroke colour and text colour, so a recycled
        // holder keeps nothing from its previous item.
        if (itemPair.selected) {
            chip = holderChip.chip;
            Context context = chip.getContext();
            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.selectedChipBackgroundColor)));
            holderChip.chip.setChipStrokeWidth(3.0f);
            chip = holderChip.chip;
            chip.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(chip.getContext(), R.color.selectedChipStrokeColor)));
            holderChip.chip.setTextColor(ContextCompat.getColor(holderChip.chip.getContext(), R.color.selectedChipTextColor));
        } else {
            chip = holderChip.chip;
            Context context = chip.getContext();
            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.chipBackgroundColor)));
            holderChip.chip.setChipStrokeWidth(3.0f);
            holderChip.chip.setTextColor(ContextCompat.getColor(holderChip.chip.getContext(), R.color.chipTextColor));
            chip = holderChip.chip;
            chip.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(chip.getContext(), R.color.chipStrokeColor)));
        }

        // A new listener per bind captures this position; mode 0 sends the click to the
        // chip-toggle branch.
        holderChip.chip.setOnClickListener(new ChipClickListener(itemPair, this, position, 0));
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row shares one view type, so any holder can be recycled for any position.
        return 1;
    }
}

package app.chips;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.solrodor.lightmirror.mirrorapp.R;

import java.util.ArrayList;
import java.util.List;

import app.feedback.FeedbackLambda;
import app.items.SelectableItem;
import app.steps.Step;

import k9.e_2;

import m2.o1_2;
import m2.q0_2;

import y0.d_2;
import y0.i_2;

/**
 * Adapter for SelectableItem chips. Tapping a chip flips its selected flag and redraws it in the
 * selected or plain colors.
 */
public final class ChipAdapter extends q0_2 {

    public final Step listener;
    public final List items;

    /**
     * Returns the selected items in list order, or an empty list when none is selected. items must
     * not be null here, though a() reports 0 for null.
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
    public final int a() {
        List items = this.items;
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public final o1_2 e(RecyclerView parent) {
        e_2.j(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chip_2, parent, false);
        e_2.i(view, "view");
        return new ChipViewHolder(view);
    }

    @Override
    public final void d(o1_2 holder, int position) {
        ChipViewHolder holderChip = (ChipViewHolder) holder;
        SelectableItem itemPair = (SelectableItem) items.get(position);
        holderChip.chip.setText(itemPair.title);
        Chip chip;

        // Both branches set the background, stroke width, stroke color and text color because
        // holders are reused. A property left unset would keep the colors of the chip bound
        // before.
        if (itemPair.selected) {
            chip = holderChip.chip;
            Context context = chip.getContext();
            Object cache = i_2.a;
            chip.setChipBackgroundColor(ColorStateList.valueOf(d_2.a(context, R.color.selectedChipBackgroundColor)));
            holderChip.chip.setChipStrokeWidth(3.0f);
            chip = holderChip.chip;
            chip.setChipStrokeColor(ColorStateList.valueOf(d_2.a(chip.getContext(), R.color.selectedChipStrokeColor)));
            holderChip.chip.setTextColor(d_2.a(holderChip.chip.getContext(), R.color.selectedChipTextColor));
        } else {
            chip = holderChip.chip;
            Context context = chip.getContext();
            Object cache = i_2.a;
            chip.setChipBackgroundColor(ColorStateList.valueOf(d_2.a(context, R.color.chipBackgroundColor)));
            holderChip.chip.setChipStrokeWidth(3.0f);
            holderChip.chip.setTextColor(d_2.a(holderChip.chip.getContext(), R.color.chipTextColor));
            chip = holderChip.chip;
            chip.setChipStrokeColor(ColorStateList.valueOf(d_2.a(chip.getContext(), R.color.chipStrokeColor)));
        }

        // A new listener is made on each bind, so it holds this item and position rather than
        // those of an earlier item in a reused holder.
        holderChip.chip.setOnClickListener(new ChipClickListener(itemPair, this, position, 0));
    }

    @Override
    public final int c() {
        return 1;
    }
}

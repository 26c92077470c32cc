package viewmodel;

import androidx.lifecycle.w0_2;

import app.handlers.ViewModelHelper;

import units.UnitSize;

import collection.ObjectArrayList;

public final class ClearableListViewModel extends w0_2 {
    public static final UnitSize UNIT_SIZE = new UnitSize(1);
    public final ObjectArrayList entries = new ObjectArrayList();

    @Override
    public final void b() {
        ObjectArrayList list = this.entries;
        int size = list.size;
        if (size > 0) {
            ViewModelHelper.release(list.items[0]);
            throw null;
        }
        // Each used slot is nulled before size resets to zero, so the array stops referencing
        // removed entries.
        Object[] items = list.items;
        for (int i = 0; i < size; i++) {
            items[i] = null;
        }
        list.size = 0;
    }
}

/*
 * Keeps integer-keyed entries in a SparseArrayCompat and, when the ViewModel is cleared, passes
 * every stored value to ViewModelHelper.release before emptying the array.
 */
package viewmodel;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;

import app.handlers.ViewModelHelper;

import units.UnitSize;

public final class ClearableListViewModel extends ViewModel {
    public static final UnitSize UNIT_SIZE = new UnitSize(1);
    public final SparseArrayCompat<Object> entries = new SparseArrayCompat<>();

    @Override
    protected final void onCleared() {
        SparseArrayCompat<Object> list = this.entries;
        int size = list.size();
        // Indexes 0 to size-1 through valueAt, which visits the values in ascending key order
        // regardless of the actual keys.
        for (int i = 0; i < size; i++) {
            ViewModelHelper.release(list.valueAt(i));
        }
        // Clearing nulls each used slot, so the array stops referencing removed entries.
        list.clear();
    }
}

/*
 * Gets a ClearableListViewModel from a fresh ViewModelStore through the UNIT_SIZE factory, fills
 * its entries, and checks that store.clear(), which clears every model the store holds, leaves
 * entries empty.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;

public class ClearableListViewModelTest {

    @Test
    public void theFactoryMakesTheListModelAndClearingEmptiesIt() {
        ViewModelStore store = new ViewModelStore();
        ClearableListViewModel model = new ViewModelProvider(store, ClearableListViewModel.UNIT_SIZE).get(ClearableListViewModel.class);
        assertEquals(0, model.entries.size());
        model.entries.put(1, "first");
        model.entries.put(4, "second");
        store.clear();
        assertEquals(0, model.entries.size());
    }
}

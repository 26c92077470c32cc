package units;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodel.ClearableListViewModel;

/**
 * The view-model factory of the given kind; kind 1 makes the loader list model.
 */
public final class UnitSize implements ViewModelProvider.Factory {
    public final int kind;

    public UnitSize(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (this.kind == 1) {
            return (T) new ClearableListViewModel();
        }
        throw new IllegalArgumentException("Unknown view-model kind " + this.kind);
    }
}

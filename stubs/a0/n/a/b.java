// Stand-in for androidx.hilt's ViewModelAssistedFactory under its minified name a0.n.a.b: the factories
// that implement it write create(handle) as a(handle); this bridges create to a.
package a0.n.a;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface b<T extends ViewModel> extends ViewModelAssistedFactory<T> {

    T a(SavedStateHandle handle);

    @Override
    default T create(SavedStateHandle handle) {
        return a(handle);
    }
}

package a0.i.b;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.coroutines.CoroutineScope;

/** Static AndroidX helpers under the short names the code calls. */
public final class f {

    private f() {
    }

    /** fragment-ktx createViewModelLazy (what activityViewModels and viewModels expand to). */
    public static <VM extends ViewModel> f0.c<VM> r(Fragment fragment, KClass<VM> viewModelClass,
            Function0<ViewModelStore> storeProducer, Function0<ViewModelProvider.Factory> factoryProducer) {
        return new f0.c<>(FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer,
                factoryProducer));
    }

    /** lifecycle-viewmodel-ktx viewModelScope. */
    public static CoroutineScope C(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}

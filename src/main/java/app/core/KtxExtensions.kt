package app.core

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/*
 * AndroidX ktx extensions under their own names, for the Kotlin callers. The build unzips the AARs' classes
 * without their META-INF/ *.kotlin_module files, so Kotlin does not see the libraries' top-level functions; these
 * reach the same functions through the Java forwarders, or do what the library function does.
 */

/** lifecycle-viewmodel-ktx viewModelScope. */
val ViewModel.viewModelScope: CoroutineScope
    get() = a0.i.b.f.C(this)

/** fragment-ktx activityViewModels(): the activity's view model, made by the activity's default factory. */
inline fun <reified VM : ViewModel> Fragment.activityViewModels(): Lazy<VM> = a0.i.b.f.r(
    this, VM::class, { requireActivity().viewModelStore }, { requireActivity().defaultViewModelProviderFactory })

/** core-ktx SparseArray.forEach: every key and value, in key order. */
inline fun <T> SparseArray<T>.forEach(action: (key: Int, value: T) -> Unit) {
    for (index in 0 until size()) {
        action(keyAt(index), valueAt(index))
    }
}

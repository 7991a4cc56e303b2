package app.support.generated.outline

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/**
 * The activity's view-model store and factory, for view models a fragment shares with its
 * activity. The text arguments name the expressions, as R8's outlines pass them.
 */
object OutlineSupport {

    @JvmStatic
    fun activityViewModelStore(fragment: Fragment, activityName: String, storeName: String): ViewModelStore =
        fragment.requireActivity().viewModelStore

    @JvmStatic
    fun activityViewModelFactory(fragment: Fragment, activityName: String): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}

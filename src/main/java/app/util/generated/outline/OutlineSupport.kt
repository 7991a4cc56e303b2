package app.util.generated.outline

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

/** app.support.generated.outline.OutlineSupport under this package's name. */
object OutlineSupport {

    @JvmStatic
    fun activityViewModelStore(fragment: Fragment, activityName: String, storeName: String): ViewModelStore =
        app.support.generated.outline.OutlineSupport.activityViewModelStore(fragment, activityName, storeName)

    @JvmStatic
    fun activityViewModelFactory(fragment: Fragment, activityName: String): ViewModelProvider.Factory =
        app.support.generated.outline.OutlineSupport.activityViewModelFactory(fragment, activityName)
}

/*
 * Switches the visible tab by attaching the selected NavHostFragment and hiding the home one,
 * pushing the switch onto a back stack entry named by the home tag. The current tag and home flag
 * live in Ref holders shared with the creator, and the selected NavController is published through
 * the LiveData.
 */
package app.navigation

import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.core.util.forEach
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.priberio.colornote.widget.R
import kotlin.jvm.internal.Ref

/**
 * Implements [BottomNavigationView.OnNavigationItemSelectedListener] used for
 * handling navigation item click event.
 * */
class NavigationItemListener(
    private val fragmentManager: FragmentManager,
    private val fragmentTags: SparseArray<String>,
    private val currentTag: Ref.ObjectRef<String?>,
    private val homeTag: String,
    private val homeFlag: Ref.BooleanRef,
    private val titleHolder: MutableLiveData<NavController>
) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Committing a transaction after state is saved throws, so the selection is refused here.
        if (fragmentManager.isStateSaved) {
            return false
        }

        // Every menu item id needs a tag whose fragment already exists, since the cast below fails
        // otherwise.
        val tag = fragmentTags[item.itemId]

        if (currentTag.element == tag) {
            return false
        }

        // Popping inclusively undoes any earlier tab switch, so selecting home needs no
        // transaction and at most one switch stays stacked.
        fragmentManager.popBackStack(homeTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        val fragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment

        if (homeTag != tag) {
            fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.nav_default_enter_anim,
                    R.anim.nav_default_exit_anim,
                    R.anim.nav_default_pop_enter_anim,
                    R.anim.nav_default_pop_exit_anim
                )
                .attach(fragment)
                .setPrimaryNavigationFragment(fragment)
                .apply {
                    fragmentTags.forEach { _, tagTemp ->
                        if (tagTemp != tag) {
                            hide(fragmentManager.findFragmentByTag(homeTag)!!)
                        }
                    }
                    // Naming the entry with the home tag lets the pop above, or a back press,
                    // return to home.
                    addToBackStack(homeTag)
                    setReorderingAllowed(true)
                }
                .commit()
        }

        currentTag.element = tag
        homeFlag.element = tag == homeTag
        // Observers receive the controller of the newly shown graph.
        titleHolder.value = fragment.navController
        return true
    }
}

package com.priberio.note.ui.auth

import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.Navigation
import app.core.util.createNavHostFragment
import app.navigation.NavigationItemListener
import app.ui.auth.LoginTabSelectedListener
import app.ui.auth.NavDestinationChangedListener
import app.ui.auth.NavigateUpClickListener
import app.ui.base.BaseNavFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.priberio.colornote.widget.R
import kotlin.jvm.internal.Ref

/**
 * The login screen: a log-in and a sign-up tab, each with a navigation graph and back stack of its own. The tabs
 * select the item of the hidden bottom navigation, whose listener shows that graph's host; back from the sign-up tab
 * returns to the log-in tab.
 */
class MainLoginFragment : BaseNavFragment(R.layout.fragment_main_login) {

    companion object {
        const val INITIAL_TAB = 0
    }

    val viewModel: AuthViewModel by activityViewModels()

    /** The navigation controller of the tab that shows. */
    private val currentNavController = MutableLiveData<NavController>()

    /**
     * Kept so onDestroyView can remove it; setupTabGraphs adds a new one each time the view is
     * made.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun selectLoginTab() {
        val tabs = requireView().findViewById<TabLayout>(R.id.tabLayoutMain)
        tabs.selectTab(tabs.getTabAt(0))
    }

    override fun onFragmentReady() {}

    override fun setupViews() {
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(NavigateUpClickListener(this))
        requireView().findViewById<TabLayout>(R.id.tabLayoutMain)
            .addOnTabSelectedListener(LoginTabSelectedListener(this))
        setupTabGraphs()
        // The tab hosts share loginNavHost: the first one destroyed clears its controller, and the next one, looking it
        // up, would find none once this screen's view is off the window. This root keeps the screen's own controller.
        Navigation.setViewNavController(requireView(), NavHostFragment.findNavController(this))
    }

    override fun setupObservers() {
        @Suppress("UNCHECKED_CAST")
        val tabFollower = NavDestinationChangedListener<NavController>(this) as Observer<NavController>
        currentNavController.observe(viewLifecycleOwner, tabFollower)
        viewModel.eventTrigger.observe(viewLifecycleOwner, Observer<Any?> {
            val tabs = requireView().findViewById<TabLayout>(R.id.tabLayoutMain)
            // Index 1 is the sign-up tab, which the event trigger opens.
            tabs.selectTab(tabs.getTabAt(1))
        })
    }

    /** Makes (or finds) the host of each tab's graph, shows the selected one and hands the switching over. */
    private fun setupTabGraphs() {
        val bottomNav = requireView().findViewById<BottomNavigationView>(R.id.bottom_nav)
        val fragmentManager = childFragmentManager
        val graphTags = SparseArray<String>()
        var homeGraphId = 0
        var homeTag = ""
        // Order matters: index 0 is the home (log-in) graph. The fixed tags let
        // createNavHostFragment find a host that already exists.
        listOf(R.navigation.login_tab_login, R.navigation.login_tab_sign_up).forEachIndexed { index, navGraph ->
            val tag = "loginTab#$index"
            val host = createNavHostFragment(fragmentManager, tag, navGraph, R.id.loginNavHost, null)
            val graphId = host.navController.graph.id
            if (index == 0) {
                homeGraphId = graphId
                homeTag = tag
            }
            graphTags.put(graphId, tag)
            val transaction = fragmentManager.beginTransaction()
            // Only the host whose graph id matches the selected item stays attached and becomes
            // the current controller; the other is detached, which keeps its state.
            if (bottomNav.selectedItemId == graphId) {
                currentNavController.value = host.navController
                transaction.attach(host)
                // The host is primary only when the home tab is the selected one, so it then takes
                // system back.
                if (index == 0) {
                    transaction.setPrimaryNavigationFragment(host)
                }
            } else {
                transaction.detach(host)
            }
            // Committed at once, so each host is attached or detached before the next is made and
            // before the listeners below are set.
            transaction.commitNow()
        }
        // Held in Refs so that both listeners below see the same values. graphTags gives null when
        // the selected item matches neither graph.
        val currentTag = Ref.ObjectRef<String?>().apply { element = graphTags[bottomNav.selectedItemId] }
        val onHomeTab = Ref.BooleanRef().apply { element = currentTag.element == homeTag }
        bottomNav.setOnNavigationItemSelectedListener(
            NavigationItemListener(fragmentManager, graphTags, currentTag, homeTag, onHomeTab, currentNavController)
        )
        // Back from the other tab pops its entry and shows the home tab again: select it to match.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            val homeOnBackStack = (0 until fragmentManager.backStackEntryCount).any {
                fragmentManager.getBackStackEntryAt(it).name == homeTag
            }
            // Reselects home only when another tab was selected and no entry named after home is
            // left; setting selectedItemId also runs the item listener.
            if (!onHomeTab.element && !homeOnBackStack) {
                bottomNav.selectedItemId = homeGraphId
            }
        }.also { fragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The child fragment manager outlives this view, so the listener must be removed here or
        // it would keep the old views.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
    }
}

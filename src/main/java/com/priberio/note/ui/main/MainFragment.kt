/*
 * Runs the main screen: a tab row and one navigation host per tab, plus a chip group for display
 * and sort choices. Tab titles and their navigation graphs live in the ordered `tabs` map. The map
 * is rebuilt each time the view model's `menuTitles` emits, and `setupTabs` then redraws the tab
 * row and shows the first tab's host while hiding the others. `showTab` switches hosts by tag.
 * `populateChips` reads the stored `note_display` and `note_sort` preferences to mark the current
 * choice. `onStart` starts the sync service and resets the view model's tab and search state
 * before reloading.
 */
package com.priberio.note.ui.main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.material.chip.Chip
import com.priberio.colornote.widget.R
import com.priberio.note.ui.edit.SyncNoteServices
import app.core.util.createNavHostFragment
import app.core.util.hideFragment
import app.core.util.showFragment
import app.data.AppPreferences
import app.main.MainFragmentHiltBase
import app.main.MainSearchTextWatcher
import app.main.MainTabListener
import app.main.MainToolbarMenuClickListener
import app.main.NoOpClickListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_main.*
import unnamed.ChipMarginRunnable
import unnamed.MainMenuClickListener
import unnamed.MainToolsToggleListener
import unnamed.SortDisplayToggleListener

class MainFragment : MainFragmentHiltBase(R.layout.fragment_main) {

    @Inject
    lateinit var settingPref: AppPreferences

    /**
     * Scoped to the activity, so every fragment and listener of that activity shares this one
     * instance.
     */
    val viewModel: MainViewModel by activityViewModels()



    // All tab items including calendar and setting
    private val tabs: MutableMap<String, Int> by lazy {
        // The linked map keeps insertion order, and that order sets the tab order and which tab
        // counts as first.
        linkedMapOf(
            getString(R.string.all) to R.navigation.tab_layout_all,
            getString(R.string.calendar) to R.navigation.tab_layout_calendar,
            getString(R.string.setting) to R.navigation.tab_layout_setting
        )
    }

    /**
     * `when(options)` in `populateChips` compares lists by equality, so any list with the same ids
     * in the same order matches these.
     */
    val sortOptions by lazy { TabOptionsProvider.SORT_OPTIONS() }
    val displayOptions by lazy { TabOptionsProvider.DISPLAY_OPTIONS() }


    /**
     * Set by `showTab` and empty until it first runs.
     */
    @JvmField var currentTag: String = ""

    override fun setupViews() {
        // Listeners
        toggleSort.setOnCheckedChangeListener(
            SortDisplayToggleListener(0, this)
        )
        toggleDisplay.setOnCheckedChangeListener(
            SortDisplayToggleListener(1, this)
        )
        add.setOnCheckedChangeListener(
            MainToolsToggleListener(0, this)
        )
        menu.setOnCheckedChangeListener(
            MainToolsToggleListener(1, this)
        )
        addString.setOnClickListener(
            MainMenuClickListener(0, this)
        )
        addCheckBox.setOnClickListener(
            MainMenuClickListener(1, this)
        )
        search.setOnClickListener(
            NoOpClickListener.INSTANCE
        )
        search.addTextChangedListener(
            MainSearchTextWatcher(this)
        )
        drawableNavigation.setOnClickListener(
            MainMenuClickListener(2, this)
        )
        // Only the first character is coloured (span 0 to 1), so the string resource must not be
        // empty.
        val checkListText = SpannableString(getString(R.string.add_checklist)).apply {
            setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(resources, R.color.tabLayout, null)
                ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val textNoteText = SpannableString(getString(R.string.add_text)).apply {
            setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(resources, R.color.tabLayout, null)
                ), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        addCheckBox.text = checkListText
        addString.text = textNoteText
        // The stored display and sort choices apply from the start.
        settingPref.prefs.getString("note_display", null)?.let { viewModel.layoutType.value = it.toInt() }
        // A missing key leaves the view model's value as it is, and a stored value that isn't an
        // integer makes `toInt` throw.
        settingPref.prefs.getString("note_sort", null)?.let { viewModel.sortMode.value = it.toInt() }
    }


    override fun setupObservers() {
        // Cập nhật menu cuộn khi dữ liệu có sự thay đổi
        viewModel.menuTitles.observe(viewLifecycleOwner) { menuTitles ->
                tabs.apply {
                    // Giữ tabs mặc định (All và Calendar và Setting)
                    clear()
                    put(getString(R.string.all), R.navigation.tab_layout_all)
                    put(getString(R.string.calendar), R.navigation.tab_layout_calendar)
                    // Thêm các menu động
                    menuTitles?.forEach { menuTitle ->
                        put(menuTitle, R.navigation.tab_layout_custom)
                    }
                    // Setting is put last so it ends the order. If a menu title equals the Setting
                    // string, this put only replaces its graph and the entry keeps the custom
                    // title's position. Duplicate menu titles collapse into one tab.
                    put(getString(R.string.setting), R.navigation.tab_layout_setting)
                }
                // Every emission rebuilds the whole tab row and every host.
                setupTabs()
        }
    }


    fun showTab(tag: String) {
        currentTag = tag
        // Every key gets a `category` argument here, while `setupTabs` passes it only for custom
        // graphs. A tag that matches no key hides every host.
        tabs.forEach { (key, navResId) ->
            val navHostFragment = createNavHostFragment(
                fragmentManager = childFragmentManager,
                tag = key,
                navResId = navResId,
                containerId = R.id.nav_host_container,
                args = bundleOf("category" to key)
            )
            if (key == tag) {
                showFragment(childFragmentManager, navHostFragment, true)
            } else {
                hideFragment(childFragmentManager, navHostFragment)
            }
        }
    }

    fun setupTabs() {
        // Add the tab listener and clear existing tabs
        tabLayoutMain.apply {
            // This runs on every menu update, so the earlier MainTabListener goes before the new
            // one is added.
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(MainTabListener(this@MainFragment))
            // Removing the tabs after the listener swap means the new listener is the only one
            // that sees these removals.
            removeAllTabs()
        }

        // Add a tab for each current entry
        tabs.keys.forEachIndexed { index, title ->
            val tab = tabLayoutMain.newTab().apply {
                text = title
                tag = title
            }
            // Only the first tab added, when `tabCount` is still 0, is selected.
            tabLayoutMain.addTab(tab, tabLayoutMain.tabCount == 0)

            // Style first tab
            val tabView = tabLayoutMain.getChildAt(0) as ViewGroup
            // This relies on the tab row's view layout: the first child holds the tab views, and
            // each tab's text view is the second child of its LinearLayout.
            val tabTextView = (tabView.getChildAt(tab.position) as LinearLayout).getChildAt(1) as TextView
            // After `removeAllTabs`, `index` equals the tab's position, so the tab at position 0
            // is bold and the rest are set back to normal.
            if (index == 0) {
                tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)
            } else {
                tabTextView.setTypeface(null, Typeface.NORMAL)
            }
        }

        // NavHostFragments for all tabs
        tabs.forEach { (tag, navResId) ->
            val navHostFragment = createNavHostFragment(
                fragmentManager = childFragmentManager,
                tag = tag,
                navResId = navResId,
                containerId = R.id.nav_host_container,
                args = if (navResId == R.navigation.tab_layout_custom) bundleOf("category" to tag) else null
            )
            // Show the first tab, hide others
            if (tag == tabs.keys.first()) {
                // `keys.first()` can't throw, because both the initial map and the observer always
                // put All and Setting.
                showFragment(childFragmentManager, navHostFragment, true)
            } else {
                hideFragment(childFragmentManager, navHostFragment)
            }
        }
    }

    override fun onStart() {
        // Started on every `onStart`, not only the first one.
        val intent = Intent(requireActivity(), SyncNoteServices::class.java)
        requireActivity().startService(intent)
        // Tab index and search keyword are reset before `filterNotes`, so the reload is
        // unfiltered.
        viewModel.tabIndex = 0
        viewModel.searchKeyword = ""
        viewModel.loadMenu()
        viewModel.filterNotes()
        // `super.onStart` is called last, after the view model has already been reset.
        super.onStart()
    }

    /** The view with this id in the fragment's view (what the Java listeners look views up by). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onFragmentReady() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a fresh start this and `onStart` both call `loadMenu`.
        viewModel.loadMenu()
        // After a restore, tabs are rebuilt only when `menuTitles` reaches the observer.
        if (savedInstanceState == null) {
            setupTabs()
        }
    }

    companion object {

        @JvmField val INITIAL_INDEX: Int = 0

        /**
         * Fills the tool chip group with the given display or sort options
         * and marks the option stored in the settings.
         */

        @JvmStatic fun MainFragment.populateChips(
            options: List<Int>
        ) {
            val chipGroup = chipGroupTools
            // Clearing first means a repeated call replaces the chips instead of appending to
            // them.
            chipGroup.removeAllViews()
            // Each chip is inflated without attaching and is added at the end of the loop.
            options.forEachIndexed { index, optionText ->
                val chip = layoutInflater.inflate(
                    R.layout.item_chip,
                    chipGroupTools,
                    false
                ) as Chip
                chip.apply {
                    text = getString(optionText)
                    setOnClickListener(
                        MainToolbarMenuClickListener(
                            optionText,
                            this@populateChips,
                            options
                        )
                    )
                }

                // A list that equals neither option set still gets its chips, but none is marked.
                when(options) {
                    displayOptions -> {
                        // The stored display value is 1-based while chip indexes start at 0, so a
                        // stored "2" marks the second chip; a missing value falls back to "2", the
                        // default layout.
                        val checked = (settingPref.prefs.getString("note_display", "2") ?: "2").toInt() == index + 1
                        if (checked) {
                            // `post` queues the runnable, so it runs after this loop has added the
                            // chip to the group.
                            chip.post(
                                ChipMarginRunnable(0, chip, this@populateChips, options)
                            )
                        }
                    }
                    sortOptions -> {
                        // Chip index maps to a stored value through 1, 3, 4, 5. A stored "4" marks
                        // index 2, and a missing value falls back to "1", which marks index 0. A
                        // fifth option would make the lookup throw.
                        val checked = (settingPref.prefs.getString("note_sort", "1") ?: "1").toInt() == listOf(1, 3, 4, 5)[index]
                        if (checked) {
                            chip.post(ChipMarginRunnable(1, chip, this@populateChips, options))
                        }
                        if (index == options.lastIndex) {
                            // The last sort chip always gets code 2. If it is also the checked
                            // chip, it gets both runnables, with code 1 queued first.
                            chip.post(ChipMarginRunnable(2, chip, this@populateChips, options))
                        }
                    }
                }
                chipGroup.addView(chip)
            }
        }
    }
}

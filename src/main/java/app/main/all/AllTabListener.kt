/*
 * On tab selection, moves the indicator to the tab's slot and switches the view model's filter.
 * The left margin is the tab's position times selectedTab, so tab 2 at 344 px starts at 688. The
 * tab's text is matched against three strings to set tabIndex to 0, 1 or 2 before filterNotes
 * runs.
 */
package app.main.all

import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.priberio.colornote.widget.R
import com.priberio.note.ui.main.all.AllFragment

class AllTabListener(private val fragment: AllFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val params = fragment.requireView().findViewById<ImageView>(R.id.indicator)
            .layoutParams as LinearLayout.LayoutParams
        params.leftMargin = tab.position * fragment.selectedTab
        fragment.requireView().findViewById<ImageView>(R.id.indicator).layoutParams = params
        // Text matching no string changes neither tabIndex nor the notes, and only the indicator
        // moves.
        when (tab.text) {
            fragment.getString(R.string.other) -> {
                fragment.viewModel.tabIndex = 0
                fragment.viewModel.filterNotes()
            }

            fragment.getString(R.string.pin) -> {
                fragment.viewModel.tabIndex = 1
                fragment.viewModel.filterNotes()
            }

            fragment.getString(R.string.note_widget) -> {
                fragment.viewModel.tabIndex = 2
                fragment.viewModel.filterNotes()
            }
        }
    }

    /**
     * Only selection moves the indicator or refilters, so these two callbacks do nothing.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}

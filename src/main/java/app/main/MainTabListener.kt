/*
 * Keeps the main fragment's shown section in step with the tab bar and bolds the selected tab's
 * title. Construction shows the section keyed by the setting string. Each selection shows the
 * section named by the tab's tag, then restyles the title through the TabLayout's child views.
 */
package app.main

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.priberio.colornote.widget.R
import com.priberio.note.ui.main.MainFragment

class MainTabListener(private val fragment: MainFragment) : TabLayout.OnTabSelectedListener {
    init {
        var id = fragment.getString(R.string.setting)
        fragment.showTab(id)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            // The tag must be a String, or this cast throws ClassCastException.
            fragment.showTab(tab.tag as String)
        }
        val layout: TabLayout = fragment.requireView().findViewById(R.id.tabLayoutMain)
        // The TabLayout's first child holds one view per tab in tab order, so position indexes it.
        // The title is taken as that tab view's second child.
        val vg = layout.getChildAt(0) as ViewGroup
        val vgTab = vg.getChildAt(tab!!.position) as LinearLayout
        val titleTab = vgTab.getChildAt(1) as TextView
        titleTab.setTypeface(titleTab.typeface, Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val layout = fragment.requireView().findViewById<TabLayout>(R.id.tabLayoutMain)
        val vg = layout.getChildAt(0) as ViewGroup
        val vgTab = vg.getChildAt(tab.position) as LinearLayout
        val titleTab = vgTab.getChildAt(1) as TextView
        // A null typeface falls back to the default family, not the title's current one.
        titleTab.setTypeface(null, Typeface.NORMAL)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}

/*
 * Computes one tab's width and stores it in the fragment's selectedTab, where AllTabListener reads
 * it to place the indicator. The widths read here are only nonzero after the views have been laid
 * out.
 */
package app.main.all

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.priberio.colornote.widget.R
import com.priberio.note.ui.main.all.AllFragment

// Sizes the tab indicator to the width of a single tab.
class AllIndicatorRunnable(private val fragment: AllFragment) : Runnable {
    override fun run() {
        val frameLayoutTabLayout =
            fragment.requireView().findViewById<FrameLayout>(R.id.frameLayoutTablayout)
        // The padding dimension is subtracted once for each side. For example, a 1080 px frame
        // with 24 px padding gives 1032.
        val width = frameLayoutTabLayout.width - (
                fragment.resources.getDimension(R.dimen.tabLayoutPaddingHaft) * 2
                ).toInt()
        val tabLayout = fragment.requireView().findViewById<TabLayout>(R.id.tabNotType)
        // Integer division drops the remainder, so 1032 over 3 tabs gives 344. No tabs would throw
        // ArithmeticException.
        fragment.selectedTab = width / tabLayout.tabCount
        val params = fragment.requireView().findViewById<ImageView>(R.id.indicator)
            .layoutParams as LinearLayout.LayoutParams
        params.width = fragment.selectedTab
        fragment.requireView().findViewById<ImageView>(R.id.indicator).layoutParams = params
    }
}

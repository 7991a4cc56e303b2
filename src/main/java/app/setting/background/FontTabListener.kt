package app.setting.background

import android.graphics.Typeface
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.priberio.colornote.widget.R
import com.priberio.note.ui.setting.EditFontFragment

/**
 * Tabs must carry a TextView as customView and be ordered like fragment.fontPaths, since the tab
 * position indexes that list and the casts below fail otherwise.
 */
class FontTabListener(private val fragment: EditFontFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        fragment.currentFont = fragment.fonts[tab.position]

        // Áp dụng font cho EditText
        val selectedTypeface = Typeface.createFromAsset(fragment.requireActivity().assets, fragment.currentFont)
        // Only the edExample preview changes; the view must exist, as requireView throws once the
        // fragment's view is gone.
        val edFontExample = fragment.requireView().findViewById<EditText>(R.id.edExample)
        edFontExample.typeface = selectedTypeface

        // In đậm font được chọn
        val selectedTab = tab.customView as TextView
        selectedTab.setTypeface(selectedTab.typeface, Typeface.BOLD)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // Đặt lại font cho tab không được chọn
        val unselectedTab = tab.customView as TextView
        // Unselection resets style to NORMAL so only one tab shows bold.
        unselectedTab.setTypeface(Typeface.create(unselectedTab.typeface, Typeface.NORMAL), Typeface.NORMAL)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        // Không cần thay đổi gì ở đây
    }
}

/*
 * Orders tab menus by ascending position using compareValues.
 */
package app.note.setting.tabs

import com.priberio.note.model.TabMenu

class PositionComparator : Comparator<TabMenu> {
    override fun compare(o1: TabMenu, o2: TabMenu): Int {
        return compareValues(o1.position, o2.position)
    }
}

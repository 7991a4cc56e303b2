/*
 * Suspending storage of tab menus: list, insert, update one or many, delete by id.
 */
package app.data

import com.priberio.note.model.TabMenu

interface TabMenuDao {

    suspend fun getAllTabMenus(): List<TabMenu>

    suspend fun insertTabMenu(tab: TabMenu)

    suspend fun updateTabMenus(tab: List<TabMenu>)

    suspend fun updateTabMenu(tabMenu: TabMenu)

    suspend fun deleteTabMenu(id: Int)
}

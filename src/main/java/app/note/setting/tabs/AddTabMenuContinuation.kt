/*
 * Inserts a tab menu through the DAO, then reads back every tab menu, posts them sorted by
 * position, and posts true to the update flag.
 */
package app.note.setting.tabs

import com.priberio.note.model.TabMenu
import com.priberio.note.ui.main.setting.SettingViewModel

suspend fun addTabMenu(viewModel: SettingViewModel, tabMenu: TabMenu) {
    viewModel.tabMenuDao.insertTabMenu(tabMenu)
    viewModel.tabMenusLiveData.postValue(
        viewModel.tabMenuDao.getAllTabMenus()?.sortedWith(PositionComparator())
    )
    viewModel.updatedLiveData.postValue(true)
}

/*
 * Saves one edited tab menu, then republishes every tab menu sorted by position and posts true to
 * the update flag.
 */
package app.note.setting.tabs

import com.priberio.note.model.TabMenu
import com.priberio.note.ui.main.setting.SettingViewModel

suspend fun updateTabMenu(
    viewModel: SettingViewModel,
    tabMenu: TabMenu
) {
    viewModel.tabMenuDao.updateTabMenu(tabMenu)
    viewModel.tabMenusLiveData.postValue(
        viewModel.tabMenuDao.getAllTabMenus().sortedWith(PositionComparator())
    )
    viewModel.updatedLiveData.postValue(true)
}

/*
 * Writes a batch of tab menus in one DAO call, then posts the re-read list sorted by position and
 * a true update flag.
 */
package app.note.setting.tabs

import com.priberio.note.model.TabMenu
import com.priberio.note.ui.main.setting.SettingViewModel

suspend fun updateTabMenuList(viewModel: SettingViewModel, menus: List<TabMenu>) {
    viewModel.tabMenuDao.updateTabMenus(menus)
    viewModel.tabMenusLiveData.postValue(
        viewModel.tabMenuDao.getAllTabMenus().sortedWith(PositionComparator())
    )
    viewModel.updatedLiveData.postValue(true)
}

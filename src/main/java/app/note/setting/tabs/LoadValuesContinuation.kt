/*
 * Reads all tab menus, sorts them by position and posts them, without touching the update flag.
 */
package app.note.setting.tabs

import com.priberio.note.ui.main.setting.SettingViewModel

suspend fun loadValues(viewModel: SettingViewModel) {
    val list = viewModel.tabMenuDao.getAllTabMenus().sortedWith(PositionComparator())
    viewModel.tabMenusLiveData.postValue(list)
}

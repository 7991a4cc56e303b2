/*
 * Deletes a tab menu by its id, posts the reloaded list sorted by position, and flags an update.
 * DeleteTabContinuation wraps this as a suspend CoroutineScope block.
 */
package app.note.setting.tabs

import com.priberio.note.model.TabMenu
import com.priberio.note.ui.main.setting.SettingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun deleteTab(viewModel: SettingViewModel, tabMenu: TabMenu) {
    viewModel.tabMenuDao.deleteTabMenu(tabMenu.id)
    viewModel.tabMenusLiveData.postValue(
        viewModel.tabMenuDao.getAllTabMenus()?.sortedWith(PositionComparator())
    )
    viewModel.updatedLiveData.postValue(true)
}

/** deleteTab as the coroutine block DeleteTabMenuListener launches. */
class DeleteTabContinuation(
    private val viewModel: SettingViewModel,
    private val tabMenu: TabMenu,
    completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    /**
     * The receiver scope is not used, so the block only runs deleteTab.
     */
    override suspend fun invoke(scope: CoroutineScope) = deleteTab(viewModel, tabMenu)
}

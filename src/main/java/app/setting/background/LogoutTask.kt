package app.setting.background

import com.priberio.note.ui.setting.SettingViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Xóa thông tin đăng nhập (user)
 * và báo cho ViewModel biết rằng user đã logout.
 */
suspend fun logout(viewModel: SettingViewModel) {
    // User row is removed before the ViewModel is told, so onLoggedOut runs afterwards.
    viewModel.userDao.deleteUser()
    viewModel.onLoggedOut()
}

/**
 * [logout] as the launch block that AppSettingClickListener builds; the continuation it passes is not used.
 */
class LogoutTask(
    private val viewModel: SettingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = logout(viewModel)
}

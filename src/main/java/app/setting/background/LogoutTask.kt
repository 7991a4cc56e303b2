package app.setting.background

import com.priberio.note.ui.setting.SettingViewModel

/**
 * Xóa thông tin đăng nhập (user)
 * và báo cho ViewModel biết rằng user đã logout.
 */
suspend fun logout(viewModel: SettingViewModel) {
    // User row is removed before the ViewModel is told, so onLoggedOut runs afterwards.
    viewModel.userDao.deleteUser()
    viewModel.onLoggedOut()
}

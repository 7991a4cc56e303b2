package com.priberio.note.ui.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserDao
import com.priberio.note.model.response.UserResponse
import kotlinx.coroutines.launch

/**
 * The account header of the settings screen: the stored user, or null when nobody is logged in.
 */
class SettingViewModel(val userDao: UserDao) : ViewModel() {

    /** A field, because the Java screen reads userData.getValue(). */
    @JvmField
    val userData: Lazy<MutableLiveData<UserResponse?>> = lazy { MutableLiveData<UserResponse?>() }

    /** Reloads the stored user. */
    fun refresh() {
        viewModelScope.launch {
            // userData.value makes the LiveData on first use. This assignment runs on the main
            // thread, because viewModelScope launches there.
            userData.value.value = userDao.getUser()
        }
    }

    fun onLoggedOut() {
        // Runs at once, without a coroutine, so call it from the main thread.
        userData.value.value = null
    }
}

/*
 * Holds the login state for the auth screens and turns a login HTTP response into stored user data
 * plus a success or failure state. handleLoginResult is its only method. On success it saves the
 * user through the DAO and posts the data to loginResult. Otherwise it maps the status code to a
 * string resource and posts that as a failure. The other live-data fields are only declared here,
 * for observers to use.
 */
package com.priberio.note.ui.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.UserDao
import app.network.repository.AuthRepository
import app.network.repository.UploadRepository
import com.priberio.colornote.widget.R
import com.priberio.note.model.response.APIResponse
import com.priberio.note.model.response.UserResponse
import retrofit2.Response
import com.haitrvn.htlivedata.SingleLiveEvent
import com.haitrvn.htlivedata.SingleStateLiveData
import com.haitrvn.htlivedata.StateLiveData

class AuthViewModel(
    val authRepository: AuthRepository,
    val uploadRepository: UploadRepository,
    val userDAO: UserDao,
) : ViewModel() {
    val eventTrigger by lazy { SingleLiveEvent<Unit>() }
    val userResult by lazy { StateLiveData<UserResponse>() }
    val loginResult by lazy { StateLiveData<UserResponse>() }
    val errorMessage by lazy { StateLiveData<String>() }
    val toastMessage by lazy { MutableLiveData<String>() }
    val userLiveData by lazy { MutableLiveData<UserResponse>() }
    val loadingState by lazy { SingleStateLiveData<Boolean>() }
    val successEvent by lazy { SingleStateLiveData<Boolean>() }
    suspend fun handleLoginResult(result: Response<APIResponse<UserResponse>>) {
        if (result.isSuccessful) {
            // The stored user is replaced only when the response carries data, before the screens hear of the login.
            result.body()?.data?.let { userDAO.replaceUser(it) }
            // When the body or its data is missing, success is still posted, but with null.
            loginResult.postSuccess(result.body()?.data)
        } else {
            // For example, 409 maps to the email/password-incorrect message, while 500 falls to
            // the common message. Code 400 shares that common message with the default branch.
            val errorResId = when (result.code()) {
                400 -> R.string.login_failed_common
                403 -> R.string.login_failed_validate
                409 -> R.string.login_failed_email_pass_incorrect
                else -> R.string.login_failed_common
            }
            loginResult.postFailed(errorResId)
        }
    }


}

/*
 * Takes the API and the user DAO by injection and hands each account call to its own Suspend
 * object, which is built with this repository and invoked at once.
 */
package app.network.repository

import app.data.UserDao
import app.network.AuthApi
import com.priberio.note.model.request.ChangePasswordRequest
import com.priberio.note.model.request.ConfirmPasswordRequets
import com.priberio.note.model.request.FacebookGoogleLoginRequest
import com.priberio.note.model.request.LoginRequest
import com.priberio.note.model.request.RegisterRequest
import com.priberio.note.model.request.SendForgotPasswordRequest
import com.priberio.note.model.request.UpdateInformationRequest
import javax.inject.Inject

/** The account calls of the note server; the body of each is the *Suspend class of its name. */
class AuthRepository @Inject constructor(val api: AuthApi, val userDao: UserDao) {

    /**
     * Each call builds a new object and runs its invoke operator, so nothing carries over between
     * calls, and the return type is whatever that invoke returns.
     */
    suspend fun login(request: LoginRequest) = LoginSuspend(this, request)()

    suspend fun loginFacebook(request: FacebookGoogleLoginRequest) = LoginFacebookSuspend(this, request)()

    suspend fun loginGoogle(request: FacebookGoogleLoginRequest) = LoginGoogleSuspend(this, request)()

    suspend fun register(request: RegisterRequest) = RegisterSuspend(this, request)()

    suspend fun requestForgotPassword(request: SendForgotPasswordRequest) = RequestForgotPasswordSuspend(this, request)()

    suspend fun confirmPassword(request: ConfirmPasswordRequets) = ConfirmPasswordSuspend(this, request)()

    /**
     * No token is passed here even though the API call needs one; the Suspend object only receives
     * this repository, which holds userDao.
     */
    suspend fun changePassword(request: ChangePasswordRequest) = ChangePasswordSuspend(this, request)()

    suspend fun updateInformation(request: UpdateInformationRequest) = UpdateInformationSuspend(this, request)()
}

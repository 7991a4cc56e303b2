/*
 * Declares the Retrofit suspend endpoints for sign-in, sign-up, password recovery and profile
 * edits. Each one returns the raw Response, so callers can check the HTTP status before they
 * unwrap the APIResponse envelope.
 */
package app.network

import com.priberio.note.model.request.ChangePasswordRequest
import com.priberio.note.model.request.ConfirmPasswordRequets
import com.priberio.note.model.request.FacebookGoogleLoginRequest
import com.priberio.note.model.request.LoginRequest
import com.priberio.note.model.request.RegisterRequest
import com.priberio.note.model.request.SendForgotPasswordRequest
import com.priberio.note.model.request.UpdateInformationRequest
import com.priberio.note.model.response.APIResponse
import com.priberio.note.model.response.UserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The note server's account calls. The calls of a signed-in user send its stored token in the Authorization header. */
interface AuthApi {

    /**
     * The path is resolved against the Retrofit base URL, and the body is turned into JSON by the
     * configured converter.
     */
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<APIResponse<UserResponse>>

    /**
     * Facebook and Google share one body holding the provider's token; only the path tells the
     * server which provider it came from.
     */
    @POST("auth/facebook")
    suspend fun loginFacebook(@Body request: FacebookGoogleLoginRequest): Response<APIResponse<UserResponse>>

    @POST("auth/google")
    suspend fun loginGoogle(@Body request: FacebookGoogleLoginRequest): Response<APIResponse<UserResponse>>

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<APIResponse<UserResponse>>

    /**
     * First of two steps: the code the server issues is sent back later with the new password
     * through confirmForgotPassword.
     */
    @POST("auth/forgot-password")
    suspend fun requestForgotPassword(@Body request: SendForgotPasswordRequest): Response<APIResponse<String>>

    @POST("auth/forgot-password/confirm")
    suspend fun confirmForgotPassword(@Body request: ConfirmPasswordRequets): Response<APIResponse<String>>

    /**
     * The header value is sent exactly as given, so any scheme prefix must already be in token.
     */
    @POST("auth/change-password")
    suspend fun changePassword(
        @Header("Authorization") token: String,
        @Body request: ChangePasswordRequest
    ): Response<APIResponse<String>>

    /**
     * Answers with the updated user, where changePassword answers with a plain string.
     */
    @POST("auth/update-information")
    suspend fun updateInformation(
        @Header("Authorization") token: String,
        @Body request: UpdateInformationRequest
    ): Response<APIResponse<UserResponse>>
}

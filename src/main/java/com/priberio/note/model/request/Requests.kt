/*
 * Request bodies that Gson turns into JSON with the property names as keys; @Keep stops shrinking
 * from renaming them and changing those keys.
 */
package com.priberio.note.model.request

import androidx.annotation.Keep

// Bodies of the note server's requests, sent as JSON.

@Keep
data class LoginRequest(val email: String, val password: String)

/**
 * A single body type serves both Facebook and Google sign-in.
 */
@Keep
data class FacebookGoogleLoginRequest(val token: String)

@Keep
data class RegisterRequest(val fullName: String, val userOrEmail: String, val password: String, val avatar: String)

@Keep
data class SendForgotPasswordRequest(val userOrEmail: String)

/**
 * Carries the code from the forgot-password step along with the account's email and the new
 * password.
 */
@Keep
data class ConfirmPasswordRequets(val email: String, val code: String, val password: String)

@Keep
data class ChangePasswordRequest(val oldPassword: String, val newPassword: String)

@Keep
data class UpdateInformationRequest(val avatar: String, val fullName: String)

/**
 * key names the note on the server, and content is the note as text.
 */
@Keep
data class NoteUpload(val content: String, val key: String)

/**
 * A note is deleted by its key alone.
 */
@Keep
data class DeleteNote(val key: String)

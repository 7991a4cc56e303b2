package com.priberio.note.model.response

import androidx.annotation.Keep

/**
 * The signed-in user as the note server sends it; also the single row of `user_response`.
 */
@Keep
data class UserResponse(
    val avatar: String,
    val createdAt: String,
    val email: String?,
    val facebook: String?,
    val update_info_status: String?,
    val id: String,
    val token: String,
    val updatedAt: String,
    val username: String,
    val v: Int,
)

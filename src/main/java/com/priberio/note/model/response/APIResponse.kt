package com.priberio.note.model.response

import androidx.annotation.Keep

/** The note server's envelope around every answer. */
@Keep
data class APIResponse<T>(val data: T?)

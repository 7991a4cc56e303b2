package com.priberio.note.ui.auth

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies a picked image into the app's cache and returns the copy, which the avatar upload reads as a file.
 */
fun copyPickedImage(context: Context, uri: Uri): File {
    // The timestamp gives each pick a file of its own; earlier copies stay in the cache.
    val file = File(context.cacheDir, "avatar-${System.currentTimeMillis()}.jpg")
    context.contentResolver.openInputStream(uri)!!.use { input ->
        file.outputStream().use { input.copyTo(it) }
    }
    return file
}

/*
 * Uploads several multipart parts and returns their data strings; any exception is logged at debug
 * level and turns into null.
 */
package app.network.repository

import okhttp3.MultipartBody
import timber.log.Timber

suspend fun UploadRepository.sendFiles(listFile: List<MultipartBody.Part>?): List<String>? = try {
    uploadApi.uploadMultipleFiles(listFile).data
} catch (e: Exception) {
    Timber.d(e.toString())
    null
}

package app.network.repository

import okhttp3.MultipartBody

/**
 * Any failure is logged and returned as null, so callers cannot tell it from a null data field.
 */
suspend fun UploadRepository.sendFiles(listFile: List<MultipartBody.Part>?): List<String>? = try {
    uploadApi.uploadMultipleFiles(listFile).data
} catch (e: Exception) {
    j0.a.a_2.a(e.toString())
    null
}

package app.network.repository

import g0.y_2

/**
 * Any failure is logged and returned as null, so callers cannot tell it from a null data field.
 */
suspend fun UploadRepository.upLoadMultipleFiles(listFile: List<y_2.b>?): MutableList<String?>? = try {
    uploadApi.uploadMultipleFiles(listFile).data
} catch (e: Exception) {
    j0.a.a_2.a(e.toString())
    null
}

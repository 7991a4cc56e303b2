package app.network.repository

import g0.y_2

/**
 * Exceptions are not caught here, so the caller must handle failures.
 */
suspend fun UploadRepository.uploadFile(part: y_2.b?): String? =
    uploadApi.uploadFile(part).data

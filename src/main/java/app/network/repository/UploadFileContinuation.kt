/*
 * Uploads one multipart part and returns the response's data string, which may be null.
 */
package app.network.repository

import okhttp3.MultipartBody

suspend fun UploadRepository.sendFile(part: MultipartBody.Part?): String? =
    uploadApi.uploadFile(part).data

package app.network.repository

import app.network.UploadApi
import okhttp3.MultipartBody

/** File uploads to the note server, answered with the URLs the files are served at. */
class UploadRepository(val uploadApi: UploadApi) {

    suspend fun uploadFile(part: MultipartBody.Part?) = sendFile(part)

    /**
     * The answer holds one URL for each file sent.
     */
    suspend fun uploadMultipleFiles(parts: List<MultipartBody.Part>?) = sendFiles(parts)
}

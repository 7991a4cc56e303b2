package app.network

import com.priberio.note.model.response.APIResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** File uploads to the note server; each answer holds the URL that the server then serves the file at. */
interface UploadApi {

    /**
     * The body is returned directly, so an error status throws HttpException.
     */
    @Multipart
    @POST("upload")
    suspend fun uploadFile(@Part part: MultipartBody.Part?): APIResponse<String>

    @Multipart
    @POST("upload/multiple")
    suspend fun uploadMultipleFiles(@Part parts: List<MultipartBody.Part>?): APIResponse<List<String>>
}

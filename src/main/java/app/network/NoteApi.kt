/*
 * Retrofit endpoints that upload, delete and list notes, each authorized by the token header.
 */
package app.network

import com.priberio.note.model.request.DeleteNote
import com.priberio.note.model.request.NoteUpload
import com.priberio.note.model.response.APIResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/** The note server's copies of the signed-in user's notes, each stored under its key. */
interface NoteApi {

    @POST("notes")
    suspend fun createNote(@Header("Authorization") token: String, @Body request: NoteUpload): Response<APIResponse<NoteUpload>>

    /**
     * Deletion is a POST that carries the key in its body, not an HTTP DELETE.
     */
    @POST("notes/delete")
    suspend fun deleteNote(@Header("Authorization") token: String, @Body request: DeleteNote): Response<APIResponse<String>>

    /**
     * Returns the envelope itself, so on a non-2xx status Retrofit throws an HttpException instead
     * of handing back a Response.
     */
    @GET("notes")
    suspend fun getNotes(@Header("Authorization") token: String): APIResponse<MutableList<NoteUpload>>
}

/*
 * Runs the app's auth, note and upload repositories over HTTP against NoteServer on a free local
 * port, each test with a fresh in-memory database. Setup puts the server's address into base_url,
 * builds Retrofit and creates the repositories. Teardown stops the server, clears the property and
 * closes the database, so no account, session or row outlives a test. Calls that need a signed-in
 * user rely on the user that signIn stores in the database.
 */
package app.network

import android.os.Looper
import androidx.room.Room
import app.navigation.ProgressRequestBody
import app.network.repository.AuthRepository
import app.network.repository.NoteRepository
import app.network.repository.UploadRepository
import app.network.repository.createNoteSuspend
import app.network.repository.deleteNoteSuspend
import com.priberio.note.db.NoteDataBase
import com.priberio.note.model.request.ChangePasswordRequest
import com.priberio.note.model.request.ConfirmPasswordRequets
import com.priberio.note.model.request.DeleteNote
import com.priberio.note.model.request.FacebookGoogleLoginRequest
import com.priberio.note.model.request.LoginRequest
import com.priberio.note.model.request.NoteUpload
import com.priberio.note.model.request.RegisterRequest
import com.priberio.note.model.request.SendForgotPasswordRequest
import com.priberio.note.model.request.UpdateInformationRequest
import com.priberio.note.model.response.UserResponse
import com.priberio.note.server.NoteServer
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** The app's repositories against the note server stand-in, started on a free port of 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    private lateinit var db: NoteDataBase
    private lateinit var auth: AuthRepository
    private lateinit var notes: NoteRepository
    private lateinit var uploads: UploadRepository

    @Before
    fun start() {
        // Port 0 lets NoteServer choose a free port, and the port it returns is written into
        // base_url before Retrofit is built.
        System.setProperty("base_url", "http://127.0.0.1:${NoteServer.start(0)}/")
        val retrofit = noteServerRetrofit(RuntimeEnvironment.getApplication())
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NoteDataBase::class.java).build()
        auth = AuthRepository(retrofit.create(AuthApi::class.java), db.userDao)
        // Both repositories share the same user DAO, so the user that signIn stores is visible to
        // each of them.
        notes = NoteRepository(retrofit.create(NoteApi::class.java), db.userDao)
        uploads = UploadRepository(retrofit.create(UploadApi::class.java))
    }

    @After
    fun stop() {
        NoteServer.stop()
        System.clearProperty("base_url")
        db.close()
    }

    /** Registers Ann and signs her in; the signed-in user is stored as AuthViewModel stores it. */
    private suspend fun signIn(): UserResponse {
        assertTrue(auth.register(RegisterRequest("Ann", "ann@mail.test", "secret", "")).isSuccessful)
        // body and data are both forced non-null, so a failed login fails the test here rather
        // than at a later step.
        val user = auth.login(LoginRequest("ann@mail.test", "secret")).body()!!.data!!
        // Stored so the test's later calls are made as this user; statusesMatchTheAppsMessages
        // later deletes it to drop the token.
        db.userDao.replaceUser(user)
        return user
    }

    @Test
    fun registeredUserLogsInWithAToken() = runBlocking {
        val user = signIn()
        assertEquals("Ann", user.username)
        assertEquals("ann@mail.test", user.email)
        assertTrue(user.token.isNotEmpty())
    }

    @Test
    fun socialTokensSignTheSameStandInAccountIn() = runBlocking {
        val first = auth.loginFacebook(FacebookGoogleLoginRequest("fb-1")).body()!!.data!!
        val again = auth.loginFacebook(FacebookGoogleLoginRequest("fb-1")).body()!!.data!!
        val google = auth.loginGoogle(FacebookGoogleLoginRequest("g-1")).body()!!.data!!
        assertEquals(first.id, again.id)
        // Repeating a social login issues a new token but resolves the same social id to the same
        // account, while an id from the other provider gives a different account.
        assertNotEquals(first.token, again.token)
        assertNotEquals(first.id, google.id)
    }

    @Test
    fun signedInUserChangesInformationAndPassword() = runBlocking {
        signIn()
        val updated = auth.updateInformation(UpdateInformationRequest("http://x.test/a.png", "Bea")).body()!!.data!!
        assertEquals("Bea", updated.username)
        assertEquals("http://x.test/a.png", updated.avatar)
        assertTrue(auth.changePassword(ChangePasswordRequest("secret", "better")).isSuccessful)
        assertTrue(auth.login(LoginRequest("ann@mail.test", "better")).isSuccessful)
    }

    @Test
    fun notesUploadListAndDelete() = runBlocking {
        val user = signIn()
        // The key starts with the signed-in user's id, and afterwards the list must hold exactly
        // this upload.
        val note = NoteUpload("""{"title":"Shopping"}""", "${user.id}-noteid-3")
        assertTrue(createNoteSuspend(notes, note).isSuccessful)
        assertEquals(listOf(note), notes.getNoteList().data)
        // The note is deleted by its key alone.
        deleteNoteSuspend(notes, DeleteNote(note.key))
        assertEquals(emptyList<NoteUpload>(), notes.getNoteList().data)
    }

    @Test
    fun uploadedFilesAreServedAtTheReturnedUrls() = runBlocking {
        // 20,000 bytes that cycle through 0 to 255, so the served file can be compared byte for
        // byte.
        val file = File.createTempFile("avatar", ".png").apply { writeBytes(ByteArray(20_000) { it.toByte() }) }
        val body = ProgressRequestBody(file)
        val url = uploads.uploadFile(MultipartBody.Part.createFormData("file", file.name, body))!!
        assertArrayEquals(file.readBytes(), URL(url).readBytes())
        // The main looper is idled before the progress is read, so any update queued on it has
        // been applied.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(100, body.getProgress().value)

        val other = File.createTempFile("photo", ".jpg").apply { writeText("photo") }
        val urls = uploads.uploadMultipleFiles(listOf(file, other).map {
            MultipartBody.Part.createFormData("files", it.name, ProgressRequestBody(it))
        })!!
        // Only the second URL is checked, by its text, because the first file was already compared
        // byte for byte above.
        assertEquals(listOf("photo"), urls.drop(1).map { URL(it).readText() })
    }

    @Test
    fun statusesMatchTheAppsMessages() = runBlocking {
        signIn()
        // Login: 403 for a blank field, 409 for a wrong password or an unknown e-mail.
        assertEquals(403, auth.login(LoginRequest("ann@mail.test", "")).code())
        assertEquals(409, auth.login(LoginRequest("ann@mail.test", "wrong")).code())
        assertEquals(409, auth.login(LoginRequest("bob@mail.test", "secret")).code())
        // Register: 404 with "EMAIL" in the text for an e-mail already registered.
        val again = auth.register(RegisterRequest("Ann", "ann@mail.test", "x", ""))
        assertEquals(404, again.code())
        assertTrue(again.errorBody()!!.string().contains("EMAIL"))
        // Forgot password: 400 for an unknown e-mail, another status for a malformed one; 403 for a wrong code.
        assertEquals(400, auth.requestForgotPassword(SendForgotPasswordRequest("bob@mail.test")).code())
        // A malformed address must not get 400, the status used for an unknown address.
        assertNotEquals(400, auth.requestForgotPassword(SendForgotPasswordRequest("bob")).code())
        // A successful request for the registered address comes before the wrong-code check on
        // confirmPassword.
        assertTrue(auth.requestForgotPassword(SendForgotPasswordRequest("ann@mail.test")).isSuccessful)
        assertEquals(403, auth.confirmPassword(ConfirmPasswordRequets("ann@mail.test", "wrong", "new")).code())
        // Change password: 400 for a wrong old password.
        assertEquals(400, auth.changePassword(ChangePasswordRequest("wrong", "new")).code())
        // Without a stored user the empty token is refused.
        db.userDao.deleteUser()
        // With the stored user deleted, the request goes out with an empty token and gets 401.
        assertEquals(401, auth.updateInformation(UpdateInformationRequest("", "Bea")).code())
    }
}

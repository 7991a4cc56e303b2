/*
 * Drives the account and sync screens of MainSingleActivity against a NoteServer on a free local
 * port, with base_url set before the activity is built. Helpers pick the shown view for an id,
 * because the login and sign-up tabs share ids. They wait by polling the main looper for a bounded
 * time and read the latest toast as the result of each action. Pickers and sign-in activities are
 * answered by feeding their results back to the activity. The checks cover the toast text, the
 * user stored in Room, the name shown in settings and the notes the server holds.
 */
package com.priberio.note.ui.auth

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.network.repository.createNoteSuspend
import com.facebook.AccessToken
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.priberio.colornote.widget.R
import com.priberio.note.model.Note
import com.priberio.note.model.request.NoteUpload
import com.priberio.note.server.NoteServer
import com.priberio.note.ui.MainSingleActivity
import com.priberio.note.ui.edit.EditViewModel
import com.priberio.note.ui.edit.SyncNoteServices
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.URL

/** The account and sync jobs through the app's screens, against the note server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Property initialisers run in order, so the server is up and base_url is set before the
     * activity on the next line is built.
     */
    private val port = NoteServer.start(0).also { System.setProperty("base_url", "http://127.0.0.1:$it/") }
    private val activity = Robolectric.buildActivity(MainSingleActivity::class.java).setup().get()
    /**
     * This is a getter, so every read asks the activity's ViewModelProvider again.
     */
    private val editor get() = ViewModelProvider(activity as ComponentActivity).get(EditViewModel::class.java)

    @After
    fun stop() { NoteServer.stop(); System.clearProperty("base_url") }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    /** The shown view with [id] (the login and sign-up tabs share ids). */
    private fun v(id: Int): View = all(activity.window.decorView).firstOrNull { it.id == id && it.isShown } ?: activity.findViewById(id)
    private fun shown(id: Int) = all(activity.window.decorView).any { it.id == id && it.isShown }
    private fun type(id: Int, text: String) = (v(id) as EditText).setText(text)
    private fun tap(id: Int) { v(id).performClick(); idle() }
    private fun idle() = ShadowLooper.idleMainLooper()
    /**
     * Runs up to 150 rounds of idling plus a 20 ms sleep, about three seconds, and fails with
     * timed out if the check never passes. The check runs right after each idle.
     */
    private fun until(ready: () -> Boolean) { repeat(150) { idle(); if (ready()) return; Thread.sleep(20) }; throw AssertionError("timed out") }
    private fun str(id: Int, vararg args: Any) = activity.getString(id, *args)
    /** Taps [id] and waits for the toast it ends in. */
    private fun tapForToast(id: Int): String {
        // Counting toasts before the tap lets the wait tell the new toast apart from any earlier
        // one.
        val shown = ShadowToast.shownToastCount()
        tap(id); until { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }
    private fun user() = runBlocking { editor.userDAO.getUser() }
    private fun notes() = runBlocking { editor.noteDAO.getNotesSnapshot() }
    /**
     * The 3000 bytes are only a fixed pattern, used to compare byte for byte with what the server
     * later serves back.
     */
    private fun image(name: String) = File.createTempFile(name, ".png").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
    /** Answers the picker the last tap opened with [file]. */
    private fun pick(file: File) {
        // nextStartedActivityForResult takes the request off Robolectric's queue, so each tap that
        // opens a picker is answered once.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file))); idle()
    }
    /** Runs the stand-in sign-in activity the last tap started and hands its result back. */
    private fun answerSignIn() {
        val started = shadowOf(activity).nextStartedActivityForResult
        // The started intent names the sign-in activity class. Building that activity with the
        // same intent lets it run and set its result, which is passed back unchanged.
        val cls = Class.forName(started.intent.component!!.className).asSubclass(Activity::class.java)
        val signIn = Robolectric.buildActivity(cls, started.intent).setup().get()
        shadowOf(activity).receiveResult(started.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent); idle()
    }

    /**
     * linearLogin is tapped only after it has a click listener, which the drawer does not have at
     * once.
     */
    private fun openLogin() { tap(R.id.drawableNavigation); until { v(R.id.linearLogin).hasOnClickListeners() }; tap(R.id.linearLogin) }
    /**
     * Returns the toast text, so callers can check for either success or the fault that was named.
     */
    private fun signUp(avatar: File? = null, email: String = "ann@mail.test"): String {
        tap(R.id.tvSignUp)
        if (avatar != null) { tap(R.id.avatar); pick(avatar) }
        type(R.id.edtUserName, "Ann"); type(R.id.edtEmail, email); type(R.id.edtPassword, "secret"); type(R.id.edtConfirmPassword, "secret")
        return tapForToast(R.id.btnSignUp)
    }
    private fun logIn(email: String, password: String): String {
        // Selecting tab 0 brings the login form to the front, so the shared edtEmail and
        // edtPassword ids resolve to the login fields.
        activity.findViewById<TabLayout>(R.id.tabLayoutMain).getTabAt(0)!!.select(); idle()
        type(R.id.edtEmail, email); type(R.id.edtPassword, password)
        return tapForToast(R.id.btnLogin)
    }
    /**
     * Leaves a registered user logged in, with the logout button showing.
     */
    private fun signedIn() { openLogin(); signUp(); logIn("ann@mail.test", "secret"); until { shown(R.id.btnLogout) } }
    private fun nameShown() = activity.findViewById<TextView>(R.id.name).text.toString()

    @Test
    fun signUpUploadsTheAvatarFirstAndNamesItsFaults() {
        openLogin(); tap(R.id.tvSignUp)
        // With every field empty, the missing username is the fault that gets reported.
        assertEquals(str(R.string.username_is_required), tapForToast(R.id.btnSignUp))
        type(R.id.edtUserName, "Ann"); type(R.id.edtEmail, "ann@mail.test"); type(R.id.edtPassword, "abc")
        // The name and email are accepted, but a three-character password breaks the
        // five-character rule.
        assertEquals(str(R.string.password_at_least_5_characters), tapForToast(R.id.btnSignUp))
        val avatar = image("avatar")
        assertEquals(str(R.string.registration_success, "Ann"), signUp(avatar))
        // A second sign-up with the same email is expected to be refused.
        assertEquals(str(R.string.registration_failed_email_exist), signUp())
        logIn("ann@mail.test", "secret")
        // The avatar URL stored for the user must serve exactly the bytes of the picked file.
        assertTrue(avatar.readBytes().contentEquals(URL(user()!!.avatar).readBytes()))
    }

    @Test
    fun logInStoresOneUserShownInSettingsOrNamesTheFault() {
        openLogin(); signUp()
        assertEquals(str(R.string.login_failed_email_pass_incorrect), logIn("ann@mail.test", "wrong"))
        // An email with no account gets the same message as a wrong password.
        assertEquals(str(R.string.login_failed_email_pass_incorrect), logIn("bob@mail.test", "secret"))
        NoteServer.stop()
        assertEquals(str(R.string.failed_network), logIn("ann@mail.test", "secret"))
        // Restarting on the same port keeps base_url valid, and the sign-up is repeated before the
        // login.
        NoteServer.start(port); signUp()
        assertEquals(str(R.string.login_success), logIn("ann@mail.test", "secret"))
        until { shown(R.id.btnLogout) }
        assertEquals("Ann", nameShown())
        // Reads the database file directly to check that only one row is in user_response after
        // the repeated sign-ups and logins.
        val db = SQLiteDatabase.openDatabase(activity.getDatabasePath("note_database").path, null, SQLiteDatabase.OPEN_READONLY)
        db.rawQuery("SELECT COUNT(*) FROM user_response", null).use { it.moveToFirst(); assertEquals(1, it.getInt(0)) }
        db.close()
    }

    @Test
    fun googleAndFacebookSignInStoreTheServersAccount() {
        openLogin(); tap(R.id.btnGoogle); answerSignIn()
        until { shown(R.id.btnLogout) }
        // Both the stored user and the name on the settings screen come from the account the
        // server returns for this sign-in.
        assertEquals("Google user" to "Google user", user()!!.username to nameShown())
        // Logging out has to clear the stored user and reset the shown name before the next
        // sign-in starts.
        tap(R.id.btnLogout); until { user() == null && nameShown() == str(R.string.you_are_not_logged_in) }
        tap(R.id.linearLogin); tap(R.id.btnFacebook); answerSignIn()
        until { shown(R.id.btnLogout) }
        assertEquals("Facebook user", user()!!.username)
        assertTrue(user()!!.token.isNotEmpty())
    }

    @Test
    fun forgotPasswordSendsACodeThatSetsTheNewPassword() {
        openLogin(); signUp(); tap(R.id.tvForgotPassword)
        type(R.id.edtEmail, "bob@mail.test")
        assertEquals(str(R.string.email_not_exist), tapForToast(R.id.btnChangePassword))
        val log = ByteArrayOutputStream()
        val out = System.out
        // The reset code reaches the test only through standard output, so output is captured
        // here. The finally block restores System.out even when the wait times out.
        System.setOut(PrintStream(log, true))
        try { type(R.id.edtEmail, "ann@mail.test"); tap(R.id.btnChangePassword); until { v(R.id.codeContent).isShown } } finally { System.setOut(out) }
        // Takes the digits printed after the prefix for the registered email. The !! fails the
        // test if no code was printed.
        val code = Regex("code for ann@mail.test: (\\d+)").find(log.toString())!!.groupValues[1]
        // A wrong code combined with matching new passwords is rejected with please_check_code.
        type(R.id.edtCode, "000000x"); type(R.id.edtNewPassword, "better"); type(R.id.edtConfirmPassword, "better")
        assertEquals(str(R.string.please_check_code), tapForToast(R.id.btnChangePassword))
        type(R.id.edtCode, code)
        assertEquals(str(R.string.change_password_success), tapForToast(R.id.btnChangePassword))
        assertEquals(str(R.string.login_success), logIn("ann@mail.test", "better"))
    }

    @Test
    fun updateInformationAndChangePasswordFromSettings() {
        signedIn()
        tap(R.id.linearLogin)
        type(R.id.edtUserName, "Bea")
        val avatar = image("new")
        tap(R.id.avatar); pick(avatar)
        assertEquals(str(R.string.update_information_success), tapForToast(R.id.btnSave))
        until { nameShown() == "Bea" }
        assertEquals("Bea", user()!!.username)
        assertTrue(avatar.readBytes().contentEquals(URL(user()!!.avatar).readBytes()))
        tap(R.id.linearLogin); tap(R.id.tvChangePassword)
        // The wrong old password comes first, so the failure message is checked before the
        // success.
        type(R.id.edtOldPassword, "wrong"); type(R.id.edtPassword, "better"); type(R.id.edtConfirmPassword, "better")
        assertEquals(str(R.string.change_password_failed_common), tapForToast(R.id.btnChangePassword))
        type(R.id.edtOldPassword, "secret")
        assertEquals(str(R.string.change_password_success), tapForToast(R.id.btnChangePassword))
    }

    @Test
    fun logOutClearsTheUserAndSessionsButKeepsNotes() {
        openLogin(); tap(R.id.btnFacebook); answerSignIn(); until { shown(R.id.btnLogout) }
        // The note is inserted straight into the database to check that logging out leaves it in
        // place.
        runBlocking { editor.noteDAO.insertNote(Note(title = "Kept")) }
        assertTrue(AccessToken.getCurrentAccessToken() != null)
        tap(R.id.btnLogout); until { user() == null }
        until { nameShown() == str(R.string.you_are_not_logged_in) }
        // Logout also ends the Facebook SDK session.
        assertEquals(null, AccessToken.getCurrentAccessToken())
        assertEquals(listOf("Kept"), notes().map { it.title })
    }

    /** Writes a note in the editor, saves it and opens it again. */
    private fun openSavedNote(title: String) {
        tap(R.id.add); tap(R.id.addString); type(R.id.title, title); tap(R.id.save)
        until { shown(R.id.fakeRootView) }; tap(R.id.fakeRootView)
    }

    private fun serverNotes(): List<JsonObject> {
        // Lists the server's notes, sending the stored user's token in the Authorization header.
        // It returns the objects in the data array.
        val c = URL("http://127.0.0.1:$port/notes").openConnection().apply { setRequestProperty("Authorization", user()!!.token) }
        return JsonParser.parseString(c.getInputStream().reader().readText()).asJsonObject["data"].asJsonArray.map { it.asJsonObject }
    }

    @Test
    fun uploadNeedsAUserThenSendsImagesAndTheNoteUnderItsKey() {
        openSavedNote("Shopping")
        // Uploading with no user logged in is expected to open the login screen.
        tap(R.id.upload); until { shown(R.id.btnLogin) }
        signUp(); logIn("ann@mail.test", "secret")
        val photo = image("photo")
        // Adds the image straight to the editor's model and skips the picker.
        editor.addImage(photo.path)
        assertEquals(str(R.string.upload_sucess), tapForToast(R.id.upload))
        val sent = serverNotes().single()
        val note = notes().single()
        // The server key is built from the user id, the text -noteid- and the local note id.
        assertEquals("${user()!!.id}-noteid-${note.id}", sent["key"].asString)
        val content = JsonParser.parseString(sent["content"].asString).asJsonObject
        // The note's content is JSON text, and its first imageFromServer URL must serve the
        // photo's bytes.
        assertTrue(photo.readBytes().contentEquals(URL(content["imageFromServer"].asJsonArray[0].asString).readBytes()))
        NoteServer.stop()
        // With the server stopped, the same upload ends in upload_failed.
        assertEquals(str(R.string.upload_failed), tapForToast(R.id.upload))
    }

    @Test
    fun syncStartedByTheAppAddsTheUsersNotesWithoutLosingOrDoublingOne() {
        signedIn()
        val local = Note(title = "Local")
        // The insert's result becomes the local note's id in the server keys.
        val id = runBlocking { editor.noteDAO.insertNote(local) }.toInt()
        val key = { n: Int -> "${user()!!.id}-noteid-$n" }
        runBlocking {
            // The server gets one note under the local note's key with an older title, and another
            // under the next id that exists only remotely.
            createNoteSuspend(editor.noteRepository, NoteUpload(com.google.gson.Gson().toJson(local.copy(id = id, title = "Old")), key(id)))
            createNoteSuspend(editor.noteRepository, NoteUpload(com.google.gson.Gson().toJson(local.copy(id = id + 1, title = "Remote")), key(id + 1)))
        }
        // Signing in is expected to have started SyncNoteServices, and its intent is reused here
        // to run the service.
        val started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()
        assertEquals(SyncNoteServices::class.java.name, started.component!!.className)
        // Two start commands with the same intent check that running the sync again does not add a
        // note twice.
        repeat(2) { Robolectric.buildService(SyncNoteServices::class.java, started).create().startCommand(0, it) }
        until { notes().size == 2 }
        // The extra wait gives a late second sync time to write, so a doubled note would show up
        // in the check below.
        Thread.sleep(300)
        // The local title is kept over the server's older copy and the remote-only note is added,
        // leaving two rows in all.
        assertEquals(listOf("Local", "Remote"), notes().sortedBy { it.id }.map { it.title })
    }
}

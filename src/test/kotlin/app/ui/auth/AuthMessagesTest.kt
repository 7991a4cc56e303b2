/*
 * Drives the account view models directly through their repositories against a NoteServer on a
 * free local port, and checks which string resource each call's final Resource ends in. Setup
 * starts the server before building the Retrofit client, because the base URL comes from a system
 * property. Each test gets a fresh in-memory Room database, and both view models share its user
 * DAO. The message helper idles the main looper so that values posted from background work have
 * arrived before they are read.
 */
package app.ui.auth

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.auth.forgot.tasks.forgotPasswordCoroutine
import app.auth.forgot.tasks.resetCodeCoroutine
import app.network.AuthApi
import app.network.UploadApi
import app.network.noteServerRetrofit
import app.network.repository.AuthRepository
import app.network.repository.UploadRepository
import com.haitrvn.htlivedata.Resource
import com.priberio.colornote.widget.R
import com.priberio.note.db.NoteDataBase
import com.priberio.note.server.NoteServer
import com.priberio.note.ui.auth.AuthViewModel
import com.priberio.note.ui.auth.forgot.ForgotViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The messages the account calls end in, against the note server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class AuthMessagesTest {
    private lateinit var db: NoteDataBase
    private lateinit var vm: AuthViewModel
    private lateinit var forgot: ForgotViewModel

    @Before
    fun start() {
        // Port 0 lets the server pick any free port. The returned port goes into base_url, which
        // must be set before noteServerRetrofit builds the client.
        System.setProperty("base_url", "http://127.0.0.1:${NoteServer.start(0)}/")
        val retrofit = noteServerRetrofit(RuntimeEnvironment.getApplication())
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NoteDataBase::class.java).build()
        val auth = AuthRepository(retrofit.create(AuthApi::class.java), db.userDao)
        vm = AuthViewModel(auth, UploadRepository(retrofit.create(UploadApi::class.java)), db.userDao)
        forgot = ForgotViewModel(auth)
    }

    @After
    fun stop() {
        NoteServer.stop()
        System.clearProperty("base_url")
        db.close()
    }

    /** The message of the last state [live] holds, once the posted values have arrived; null for a success. */
    private fun message(live: LiveData<out Resource<*>>): Int? {
        // Without idling the main looper, a value posted from a coroutine would not be visible
        // yet, and live.value would still hold the previous state.
        shadowOf(Looper.getMainLooper()).idle()
        // Any state that is not Resource.Failed, or no value at all, also reads as null.
        return (live.value as? Resource.Failed<*>)?.error
    }

    @Test
    fun loginStoresTheUserOrNamesTheFault() = runBlocking {
        registerCoroutine(vm, "", "Ann", "ann@mail.test", "secret")
        assertEquals(null, message(vm.errorMessage))
        vm.login("ann@mail.test", "wrong")
        assertEquals(R.string.login_failed_email_pass_incorrect, message(vm.loginResult))
        vm.login("ann@mail.test", "")
        assertEquals(R.string.login_failed_validate, message(vm.loginResult))
        vm.login("ann@mail.test", "secret")
        assertEquals(null, message(vm.loginResult))
        assertEquals("Ann", db.userDao.getUser()!!.username)
        // Stopping the server mid-test makes the next login fail at the network level, which the
        // view model is expected to report as failed_network.
        NoteServer.stop()
        vm.login("ann@mail.test", "secret")
        assertEquals(R.string.failed_network, message(vm.loginResult))
    }

    @Test
    fun accountChangesNameTheirFaults() = runBlocking {
        registerCoroutine(vm, "", "Ann", "ann@mail.test", "secret")
        // Registering the same email a second time is expected to end in the email-exists message.
        registerCoroutine(vm, "", "Ann", "ann@mail.test", "other")
        assertEquals(R.string.registration_failed_email_exist, message(vm.errorMessage))

        resetCodeCoroutine(forgot, "bob@mail.test")
        assertEquals(R.string.email_not_exist, message(forgot.state))
        // A string that is not a valid email gets a different message from a valid email that has
        // no account.
        resetCodeCoroutine(forgot, "bob")
        assertEquals(R.string.email_is_not_valid, message(forgot.state))
        resetCodeCoroutine(forgot, "ann@mail.test")
        assertEquals(null, message(forgot.state))
        forgotPasswordCoroutine(forgot, "ann@mail.test", "wrong", "better")
        assertEquals(R.string.please_check_code, message(forgot.event))

        vm.login("ann@mail.test", "secret")
        vm.changePassword("wrong", "better")
        assertEquals(R.string.change_password_failed_common, message(vm.successEvent))
        // A new name is stored as the local user's username.
        updateInformationCoroutine(vm, "", "Bea")
        // Once the update has settled, loadingState holds no Failed state.
        assertEquals(null, message(vm.loadingState))
        assertEquals("Bea", db.userDao.getUser()!!.username)
    }
}

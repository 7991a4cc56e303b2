/*
 * Runs a measurement client against the measurement service from start to finish and prints what
 * comes back, without asserting anything. Calls are queued with post in order: initialize first,
 * then an event listener, the user id, the screen, the session timeout and two conditional
 * properties. Each query that follows waits on its own BundleFuture for up to 5000 ms.
 */
package app.measurement

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.measurement.dynamite.ipc.BundleFuture
import app.measurement.dynamite.ipc.GetAppInstanceIdTask
import app.measurement.dynamite.ipc.GetConditionalUserPropertiesTask
import app.measurement.dynamite.ipc.GetCurrentScreenNameTask
import app.measurement.dynamite.ipc.GetGmpAppIdTask
import app.measurement.dynamite.ipc.GetMaxUserPropertiesTask
import app.measurement.dynamite.ipc.GetUserPropertiesTask
import app.measurement.dynamite.ipc.InitializeTask
import app.measurement.dynamite.ipc.MeasurementClient
import app.measurement.dynamite.ipc.PerformActionTask
import app.measurement.dynamite.ipc.RegisterEventListenerTask
import app.measurement.dynamite.ipc.SetConditionalUserPropertyTask
import app.measurement.dynamite.ipc.SetCurrentScreenTask
import app.measurement.dynamite.ipc.SetSessionTimeoutTask
import app.measurement.dynamite.ipc.SetUserIdTask
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Example, not a test: `mvn -B test -Dtest=MeasurementExample`. A measurement client loads the stand-in measurement
 * module (stubs/com/google/android/gms), tells its service a user id, a screen, a session timeout and two properties
 * over Binder, then prints the answers its queries get back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeasurementExample {

    @Test
    fun run() {
        // The activity is fully set up because the initialize and screen calls take it as an
        // argument.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val client = MeasurementClient("com.priberio.colornote.widget")
        // Wraps one query: it makes a future, posts the task built around that future and blocks
        // on it for the answer as a nullable Bundle.
        fun ask(task: (BundleFuture) -> MeasurementClient.ClientTask): Bundle? =
            BundleFuture().also { client.post(task(it)) }.waitForResult(5000)
        fun property(value: String) = Bundle().apply { putString("value", value) }

        client.post(InitializeTask(client, "notes-app", "app", activity, null))
        // The listener is registered before the screen is set, so the screen event can be heard
        // and later read from this future.
        val screens = BundleFuture().also { client.post(RegisterEventListenerTask(client, it)) }
        client.post(SetUserIdTask(client, "user-42"))
        client.post(SetCurrentScreenTask(client, activity, "Edit note", null))
        client.post(SetSessionTimeoutTask(client, "1800000"))
        client.post(SetConditionalUserPropertyTask(client, "theme", "app", property("dark")))
        client.post(SetConditionalUserPropertyTask(client, "font", "app", property("serif")))

        println("screen event heard:      " + screens.waitForString(5000))
        println("app instance id:         " + BundleFuture.castTo(ask { GetAppInstanceIdTask(client, it) }, String::class.java))
        println("gmp app id:              " + BundleFuture.castTo(ask { GetGmpAppIdTask(client, it) }, String::class.java))
        println("current screen:          " + BundleFuture.castTo(ask { GetCurrentScreenNameTask(client, it) }, String::class.java))
        println("max user properties:     " + BundleFuture.castTo(ask { GetMaxUserPropertiesTask(client, "app", it) }, Integer::class.java))
        // Asks for all of the app's user properties in one call; the keys are sorted before
        // printing so the output order is stable.
        val all = ask { GetUserPropertiesTask(client, null, "app", true, it) }!!
        println("user properties:         " + all.keySet().sorted().joinToString { "$it=${all.getString(it)}" })
        // Conditional properties come back as a list of Bundles, and each one's value entry is
        // printed.
        val theme = BundleFuture.castTo(ask { GetConditionalUserPropertiesTask(client, "theme", "app", it) }, ArrayList::class.java)
        println("conditional 'theme':     " + theme.map { (it as Bundle).getString("value") })
        // The session action is expected to answer with a Bundle holding the timeout and user id
        // set earlier.
        val session = BundleFuture.castTo(ask { PerformActionTask(client, Bundle().apply { putString("action", "session") }, it) }, Bundle::class.java)
        println("action 'session':        timeout=${session.getString("timeout")}, userId=${session.getString("userId")}")
    }
}

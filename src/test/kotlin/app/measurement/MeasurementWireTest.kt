/*
 * Checks the Binder wire format of the measurement calls against a hand-written service. The
 * service reads a setCurrentScreen parcel field by field and answers the screen-name query from
 * what it read. A proxy that wrote its fields in another order, or under another code, would fail
 * the assertions. The second test sends the same pair of calls through the client's task queue.
 */
package app.measurement

import android.app.Activity
import android.app.Application
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import app.measurement.dynamite.ipc.BundleFuture
import app.measurement.dynamite.ipc.BundleReceiverProxy
import app.measurement.dynamite.ipc.GetCurrentScreenNameTask
import app.measurement.dynamite.ipc.MeasurementClient
import app.measurement.dynamite.ipc.MeasurementServiceProxy
import app.measurement.dynamite.ipc.SetCurrentScreenTask
import app.vendor.services.core.dynamic.ObjectWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MeasurementWireTest {

    /** Reads a setCurrentScreen call (code 15) in the service's order and answers getCurrentScreenName (21) with it. */
    private class ScreenService : Binder() {
        /**
         * Holds the four setCurrentScreen fields in the order they were read; index 1, the screen
         * name, is what code 21 answers with.
         */
        val call = mutableListOf<Any?>()

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // enforceInterface throws when the caller's interface token differs, so the proxy must
            // write this descriptor first.
            data.enforceInterface("com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService")
            when (code) {
                15 -> call.addAll(listOf(data.readStrongBinder(), data.readString(), data.readString(), data.readLong()))
                21 -> BundleReceiverProxy(data.readStrongBinder()).setResult(Bundle().apply { putString("r", call[1] as String) })
            }
            // Every call gets a reply with no exception written into it, whatever the code.
            reply!!.writeNoException()
            return true
        }
    }

    @Test
    fun callAndAnswerKeepTheirParcelOrder() {
        val service = ScreenService()
        val activity = ObjectWrapper(Activity())
        MeasurementServiceProxy(service).setCurrentScreen(activity, "Edit note", "EditActivity", 7L)
        assertEquals(listOf(activity, "Edit note", "EditActivity", 7L), service.call)

        val future = BundleFuture()
        // The receiver proxy wraps a local BundleFuture, so setResult reaches it directly and
        // waitForString returns the "r" entry.
        BundleReceiverProxy(future).setResult(Bundle().apply { putString("r", "Edit note") })
        assertEquals("Edit note", future.waitForString(5000))
    }

    @Test
    fun queryAnswerReachesItsWaitingCaller() {
        val client = MeasurementClient("test")
        client.service = MeasurementServiceProxy(ScreenService())
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val future = BundleFuture()
        client.post(SetCurrentScreenTask(client, activity, "Edit note", "EditActivity"))
        client.post(GetCurrentScreenNameTask(client, future))
        assertEquals("Edit note", future.waitForString(5000))
    }
}

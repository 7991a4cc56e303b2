/*
 * Checks AlarmHelper against Robolectric's shadow AlarmManager. The first test reads back the
 * trigger time, the repeat interval and the note packed into the pending intent. The second checks
 * that a one-time alarm has no interval and that a note without an alarm leaves nothing scheduled.
 */
package app.alarm

import android.app.AlarmManager
import android.content.Context
import com.priberio.note.model.Note
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmHelperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    @Test
    fun alarmFiresAtTheNoteTimeRepeatsByTheRepeatIndexAndCarriesTheNote() {
        val time = Date(System.currentTimeMillis() + 60_000)
        AlarmHelper(context).setAlarm(Note(id = 7, title = "Milk", alarm = time, repeatType = 2))

        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(time.time, alarm.triggerAtMs)
        // Repeat type 2 is expected to become a weekly interval, seven days in milliseconds.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, alarm.intervalMs)
        val sent = shadowOf(alarm.operation).savedIntent
        // The intent extras and the inner bundle both need the app's class loader set before the
        // parcelable Note can be read back out of them.
        sent.setExtrasClassLoader(Note::class.java.classLoader)
        val bundle = sent.getBundleExtra("NoteBundleKey")!!
        bundle.classLoader = Note::class.java.classLoader
        assertEquals("Milk", bundle.getParcelable<Note>("NOTE")!!.title)
    }

    @Test
    fun aOnceAlarmDoesNotRepeatAndANoteWithoutAlarmCancelsIt() {
        val helper = AlarmHelper(context)
        helper.setAlarm(Note(id = 3, alarm = Date(System.currentTimeMillis() + 60_000), repeatType = 0))
        assertEquals(0L, alarms.nextScheduledAlarm!!.intervalMs)

        helper.setAlarm(Note(id = 3, alarm = null))
        assertNull(alarms.nextScheduledAlarm)
    }
}

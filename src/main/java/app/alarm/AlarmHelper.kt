package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.priberio.note.model.Note
import com.priberio.note.receiver.AlarmBroadcastReceiver
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Schedules a note's reminder: at note.alarm the AlarmManager sends the note to AlarmBroadcastReceiver
 * (in a Bundle under "NoteBundleKey", the note under "NOTE"), again every repeat interval when
 * note.repeatType picks one (its position in R.array.repeat). A note without an alarm has its
 * reminder cancelled.
 */
class AlarmHelper @Inject constructor(@ApplicationContext private val context: Context) {

    fun setAlarm(note: Note) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmBroadcastReceiver::class.java)
            .putExtra("NoteBundleKey", Bundle().apply { putParcelable("NOTE", note) })
        // The request code note.id gives each note one PendingIntent, and FLAG_UPDATE_CURRENT puts
        // the latest note in its extras. It is built even without an alarm, because cancel needs
        // an equal intent to find the one set before.
        val pendingIntent = PendingIntent.getBroadcast(
            context, note.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarm = note.alarm
        if (alarm == null) {
            alarmManager.cancel(pendingIntent)
            return
        }
        // A repeatType outside 0..2 falls back to 0, a single alarm; 2 gives 7 × 86,400,000 =
        // 604,800,000 ms.
        val interval = REPEAT_INTERVALS.getOrElse(note.repeatType) { 0L }
        if (interval > 0) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarm.time, interval, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarm.time, pendingIntent)
        }
    }

    companion object {
        /** The interval of each entry of R.array.repeat: once, every day, every week. */
        private val REPEAT_INTERVALS = listOf(0L, AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY * 7)
    }
}

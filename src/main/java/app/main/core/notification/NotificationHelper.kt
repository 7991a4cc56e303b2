/*
 * Built once from the application context, it wraps the system notification manager and registers
 * the note-reminder channel lazily, so code that posts on that channel must read notificationTypes
 * first on Android 8 and later.
 */
package app.main.core.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.priberio.colornote.widget.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's notifications: the manager AlarmBroadcastReceiver posts through, and the notification
 * types (channel id to channel name). Reading the types creates their channels.
 */
@Singleton
class NotificationHelper @Inject constructor(@ApplicationContext @JvmField val context: Context) {

    @JvmField
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Held as a Lazy so the channel is registered on the first read of value and only once, not at
     * injection time.
     */
    @JvmField
    val notificationTypes: Lazy<Map<String, String>> = lazy {
        val types = mapOf(NOTE_CHANNEL_ID to context.getString(R.string.note_reminders))
        // Channels exist only from API 26; on older systems the map is still returned and nothing
        // is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            types.forEach { (id, name) ->
                notificationManager.createNotificationChannel(
                    NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        types
    }

    companion object {
        /**
         * Used both as the map key and as the system channel id.
         */
        const val NOTE_CHANNEL_ID = "note_reminder"
    }
}

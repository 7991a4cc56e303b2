/*
 * Posts a notification for the note carried in an alarm intent. onReceive lets the base receiver
 * run first, unpacks the note from the intent's bundle, then builds a notification on a channel
 * taken from NotificationHelper. Tapping the notification reopens MainSingleActivity with the same
 * note bundle. The note id is both the PendingIntent request code and the notification id, so a
 * later alarm for the same note replaces its notification instead of adding another.
 */
package com.priberio.note.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import app.data.NoteDao;
import app.main.core.notification.NotificationHelper;
import app.receiver.AlarmReceiverBase;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.Note;
import com.priberio.note.ui.MainSingleActivity;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class AlarmBroadcastReceiver extends AlarmReceiverBase {
    @javax.inject.Inject
    public NoteDao noteRepository;
    /**
     * Injected; onReceive dereferences it without a null check once a note is present.
     */
    @javax.inject.Inject
    public NotificationHelper notificationHelper;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The note arrives nested in a bundle under "NoteBundleKey"; a missing intent, bundle or
        // note leads to the early return below.
        final Bundle bundle = intent == null? null : intent.getBundleExtra("NoteBundleKey");
        final Note note = bundle == null ? null : bundle.getParcelable("NOTE");
        if (context == null || context.getString(R.string.all) == null || note == null) {
            return;
        }
        NotificationHelper helper = this.notificationHelper;
        // The first key of the notification-types map is the channel id; CollectionsKt.first
        // throws if that map is empty.
        String channelID = (String)CollectionsKt.first(((Map) helper.notificationTypes.getValue()).keySet());
        String group = "NOTE";
        Intent activityIntent = new Intent(helper.context, MainSingleActivity.class);
        // An open MainSingleActivity is reused rather than stacked.
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle noteBundle = new Bundle();
        noteBundle.putParcelable("NOTE", note);
        activityIntent.putExtra("NoteBundleKey", noteBundle);
        // The note id as request code gives each note its own PendingIntent.
        PendingIntent contentIntent = PendingIntent.getActivity(helper.context, note.getId(), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String defaultContent = helper.context.getString(R.string.default_note_title_content);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(helper.context, channelID);
        builder.setContentTitle(helper.context.getString(R.string.app_name) + ": " + note.getTitle());
        builder.setContentIntent(contentIntent);
        builder.setContentText(defaultContent);
        // The "NOTE" group lets the system bundle several note notifications together.
        builder.setGroup(group);
        builder.setSmallIcon(R.drawable.ic_launcher_foreground);
        Notification builtNotification = builder.build();
        helper.notificationManager.notify(note.getId(), builtNotification);
    }
}

package app.core

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import com.priberio.colornote.widget.R
import com.priberio.note.model.CheckList
import com.priberio.note.model.Note
import com.priberio.note.ui.MainSingleActivity
import com.priberio.note.ui.widget.WidgetRemoteViewsService

/**
 * Draws [note] on the widget note.widgetId: its title and colour, and its rows (the text of a text
 * note, the ticked or unticked items of a check list) through WidgetRemoteViewsService. A tap opens
 * the note in the app.
 */
fun Context.saveNoteForWidget(note: Note) {
    // Only the exact type "CheckList" lists its items; any other note becomes one row holding its
    // whole content, sent as data_type 1.
    val rows = if (note.typeNote == "CheckList") note.checkList else listOf(CheckList(note.content))
    val rowsIntent = Intent(this, WidgetRemoteViewsService::class.java).apply {
        putExtra("bundle", Bundle().apply {
            putParcelableArrayList("data_list", ArrayList(rows))
            putInt("data_type", if (note.typeNote == "CheckList") 2 else 1)
        })
        // The service tells intents apart by their data, not their extras: one per widget and content.
        data = Uri.parse("widget://${note.widgetId}/${rows.hashCode()}")
    }
    val openIntent = Intent(this, MainSingleActivity::class.java).apply {
        // If MainSingleActivity is already on top, it gets this intent rather than a second
        // instance starting.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        putExtra("NoteBundleKey", Bundle().apply { putParcelable("NOTE", note) })
    }
    val views = RemoteViews(packageName, R.layout.widget_note).apply {
        setTextViewText(R.id.widgetTitle, note.title)
        // Color.parseColor throws IllegalArgumentException for a bgColor it cannot read.
        setInt(R.id.widgetRoot, "setBackgroundColor", Color.parseColor(note.bgColor))
        setRemoteAdapter(R.id.widgetRows, rowsIntent)
        setOnClickPendingIntent(
            R.id.widgetRoot,
            PendingIntent.getActivity(
                this@saveNoteForWidget, note.widgetId, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
    }
    val manager = AppWidgetManager.getInstance(this)
    manager.updateAppWidget(note.widgetId, views)
    // updateAppWidget alone leaves the list rows as they were; this makes the service reload them.
    manager.notifyAppWidgetViewDataChanged(note.widgetId, R.id.widgetRows)
}

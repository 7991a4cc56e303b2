/*
 * Refreshes home-screen widgets: for each id the system asks to update, it looks up the note
 * stored under that id and passes it to saveNoteForWidget, skipping any id that has no note.
 */
package com.priberio.note.ui.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import app.core.saveNoteForWidget
import app.data.NoteDao
import app.widget.background.HiltWidgetProviderBase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The home-screen widget: each widget shows the note whose widgetId is the widget's id. */
class WidgetProvider : HiltWidgetProviderBase() {

    @Inject
    lateinit var noteDao: NoteDao

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // goAsync keeps the broadcast alive after onUpdate returns, so the lookups can finish; the
        // finally block calls finish even if a lookup throws.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                appWidgetIds.forEach { id -> noteDao.getNoteById(id)?.let { context.saveNoteForWidget(it) } }
            } finally {
                pendingResult.finish()
            }
        }
    }
}

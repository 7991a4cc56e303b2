package com.priberio.note.ui.widget

import android.content.Intent
import android.widget.RemoteViewsService
import app.widget.background.WidgetRemoteViewsFactory

/** Hosts the widget's rows: WidgetRemoteViewsFactory reads them from the intent's "bundle". */
class WidgetRemoteViewsService : RemoteViewsService() {
    /**
     * Each bind gets a new factory, built on the application context and the binding intent.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = WidgetRemoteViewsFactory(applicationContext, intent)
}

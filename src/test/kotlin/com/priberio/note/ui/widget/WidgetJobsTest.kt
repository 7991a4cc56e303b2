/*
 * Robolectric tests of the note widget from three entry points: the configure screen that ties a
 * note to a widget id, the provider's update broadcast that draws the tied note and its checklist
 * rows, and the editor, whose save must redraw the widget on its own. All three tests share the
 * app's NoteDao, taken from the widget provider's Hilt component, and seed it before driving any
 * screen. Room answers on its own threads, so results are polled with await while the main looper
 * is idled. Each test first binds its widget id to WidgetProvider so that the shadow
 * AppWidgetManager keeps the views the provider draws.
 */
package com.priberio.note.ui.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.NoteDao
import app.widget.background.WidgetProviderInjector
import com.priberio.colornote.widget.R
import com.priberio.note.model.CheckList
import com.priberio.note.model.Note
import com.priberio.note.ui.MainSingleActivity
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WidgetJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)

    /** The app's own NoteDao, as Hilt hands it to the widget provider. */
    private val dao: NoteDao = WidgetProvider().also {
        (BroadcastReceiverComponentManager.generatedComponent(app) as WidgetProviderInjector).injectWidgetProvider(it)
    }.noteDao

    /** Idles the main looper until [done] holds (Room works on its own threads); bounded. */
    private fun <T> await(value: () -> T, done: (T) -> Boolean): T {
        // Each round drains posted main-thread work and then checks. 300 rounds with 10 ms sleeps
        // give up after about three seconds of waiting, reporting the last value seen.
        repeat(300) { ShadowLooper.idleMainLooper(); value().let { if (done(it)) return it }; Thread.sleep(10) }
        throw AssertionError("timed out: ${value()}")
    }

    /**
     * An explicit broadcast to WidgetProvider that carries only this id, so the provider's update
     * covers just that widget.
     */
    private fun update(id: Int) = app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        .setClass(app, WidgetProvider::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))

    /**
     * Registers the id as a WidgetProvider instance in the shadow manager, so getViewFor can later
     * return what the provider drew for it.
     */
    private fun bindWidget(id: Int) = shadowOf(manager).bindAppWidgetId(id, ComponentName(app, WidgetProvider::class.java))

    @Test
    fun configureListsNotesInTwoColumnsAndPickingOneMakesItTheWidgetsNote() {
        bindWidget(7)
        runBlocking { dao.insertNote(Note(title = "Milk", content = "2 litres")) }
        val intent = Intent(app, WidgetActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        val activity = Robolectric.buildActivity(WidgetActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rcvWidgetNote)
        // The list fills from the DAO asynchronously, so the test waits for the one inserted note
        // instead of reading the count at once.
        await({ list.adapter!!.itemCount }) { it == 1 }
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(false, activity.findViewById<View>(R.id.imageEmpty).isShown)
        ShadowLooper.idleMainLooper()
        // Until the RecyclerView is measured and laid out by hand it has no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fakeRootView).performClick()
        // An app widget configure activity has to finish with RESULT_OK and the widget id for the
        // host to keep the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(7, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        // The pick is saved off the main thread. The DAO is queried with widget id 7, and the row
        // it returns must be the picked note, marked Widget.
        val stored = await({ runBlocking { dao.getNoteById(7) } }) { it != null }!!
        assertEquals("Milk" to "Widget", stored.title to stored.typeCellNote)
        // Back without a pick cancels.
        val other = Robolectric.buildActivity(WidgetActivity::class.java, Intent(intent).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 8)).setup().get()
        other.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).resultCode)
    }

    @Test
    fun providerDrawsTheWidgetsNoteWithItsRows() {
        bindWidget(5)
        val rows = listOf(CheckList("eggs", true), CheckList("bread", false))
        runBlocking {
            // Another widget's note is stored first, so a drawn title of Shop shows that the
            // provider chooses by widget id rather than taking the first note.
            dao.insertNote(Note(title = "Other", widgetId = 6, typeCellNote = "Widget"))
            dao.insertNote(Note(title = "Shop", typeNote = "CheckList", checkList = rows, widgetId = 5, typeCellNote = "Widget"))
        }
        update(5)
        val view = await({ shadowOf(manager).getViewFor(5) }) { it?.findViewById<TextView>(R.id.widgetTitle)?.text == "Shop" }!!
        // The rows come from the factory the widget's list is bound to.
        val adapter = view.findViewById<ListView>(R.id.widgetRows).adapter
        // The adapter's declared type does not expose getRemoteViewsServiceIntent, so it is called
        // by reflection. The intent is what the list hands to the rows service.
        val rowsIntent = adapter.javaClass.getMethod("getRemoteViewsServiceIntent").invoke(adapter) as Intent
        val factory = Robolectric.buildService(WidgetRemoteViewsService::class.java).create().get().onGetViewFactory(rowsIntent)
        // Loads the rows before count and getViewAt are read, in the same order a host calls them.
        factory.onDataSetChanged()
        // apply inflates each RemoteViews into a real view, so its text and image can be read.
        val drawn = (0 until factory.count).map { factory.getViewAt(it).apply(app, null) }
        assertEquals(listOf("eggs", "bread"), drawn.map { it.findViewById<TextView>(R.id.content).text.toString() })
        // eggs was stored checked and bread unchecked, so in that order the icons must be
        // ic_checkbox_checked and then ic_checkbox_uncheck.
        assertEquals(listOf(R.drawable.ic_checkbox_checked, R.drawable.ic_checkbox_uncheck),
            drawn.map { shadowOf(it.findViewById<ImageView>(R.id.checkbox).drawable).createdFromResId })
        // A tap opens the note in the app.
        view.findViewById<View>(R.id.widgetRoot).performClick()
        // The tap fires the widget's PendingIntent, which shows up as the next activity the
        // application started.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainSingleActivity::class.java.name, opened.component!!.className)
        assertEquals("Shop", opened.getBundleExtra("NoteBundleKey")!!.getParcelable<Note>("NOTE")!!.title)
        // The widget follows when its note changes (deleteNote runs the UPDATE).
        runBlocking { dao.deleteNote(dao.getNoteById(5)!!.copy(title = "Shop today")) }
        update(5)
        await({ shadowOf(manager).getViewFor(5).findViewById<TextView>(R.id.widgetTitle).text }) { it == "Shop today" }
    }

    @Test
    fun savingTheWidgetsNoteInTheEditorRedrawsTheWidget() {
        bindWidget(4)
        runBlocking { dao.insertNote(Note(isEdit = true, title = "Plan", widgetId = 4, typeCellNote = "Widget")) }
        val activity = Robolectric.buildActivity(MainSingleActivity::class.java).setup().get()
        // Climbs to the nearest clickable ancestor, because the view found by its text may sit
        // inside a clickable row. It then idles 25 times with 20 ms sleeps, about half a second,
        // so that saves and screen changes finish. Some ancestor below the view root must be
        // clickable.
        fun tap(view: View) { var v = view; while (!v.isClickable) v = v.parent as View; v.performClick()
            repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        // Depth-first list of a view and all its descendants, used to find a view by its text.
        fun all(v: View): List<View> = listOf(v) + if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        // isShown skips hidden views with the same text, so the first visible TextView reading
        // Widget is tapped.
        tap(all(activity.window.decorView).first { it is TextView && it.isShown && it.text.toString() == "Widget" })
        tap(activity.findViewById(R.id.fakeRootView))
        activity.findViewById<EditText>(R.id.title).setText("Plan today")
        tap(activity.findViewById(R.id.save))
        // No update broadcast is sent here. The editor's save alone must redraw widget 4, and the
        // idling inside tap is what lets that finish before this read.
        assertEquals("Plan today", shadowOf(manager).getViewFor(4).findViewById<TextView>(R.id.widgetTitle).text)
    }
}

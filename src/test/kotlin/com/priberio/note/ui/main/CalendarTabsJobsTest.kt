/*
 * Drives the main screen's Calendar and Setting tabs and the user-made tabs. It finds shown views
 * by their text or id anywhere in the window. The test opens the note_database file itself to
 * insert notes and tab menus and to read back what the screens wrote. start builds the app on
 * whatever is already stored, so tests either insert first and start after, or tap a view that
 * makes the screen read again. Each tap walks up to the nearest clickable parent and then settles,
 * so asserts see lists that have been diffed and laid out. The last test checks the view models'
 * date and order rules without the screens.
 */
package com.priberio.note.ui.main

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.google.android.material.tabs.TabLayout
import com.priberio.colornote.widget.R
import com.priberio.note.db.NoteDataBase
import com.priberio.note.model.Note
import com.priberio.note.model.TabMenu
import com.priberio.note.ui.MainSingleActivity
import com.priberio.note.ui.main.calendar.CalendarViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The calendar, custom-tab and tab-menu jobs through the app's own screens and database. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's height: the day list sits below the month grid
class CalendarTabsJobsTest {
    /**
     * Set by start; view lookups fail with an uninitialized error before it is called.
     */
    private lateinit var activity: Activity
    /**
     * Opened on first use under the name note_database, and closed after each test.
     */
    private val db by lazy { Room.databaseBuilder(RuntimeEnvironment.getApplication(), NoteDataBase::class.java, "note_database").build() }
    /**
     * Fixed when the test instance is built; every date below is reckoned from it.
     */
    private val today = LocalDate.now()
    @After fun close() = db.close()
    /**
     * The given day at hour:00 in the device time zone, as a Date; at(today) is 09:00 today.
     */
    private fun at(date: LocalDate, hour: Int = 9) = Date.from(date.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant())

    /** Starts the app on what is already in its database. */
    private fun start() { activity = Robolectric.buildActivity(MainSingleActivity::class.java).setup().get(); settle() }
    /** Room and the list diffs answer on their own threads; the looper's clock moves so that layout passes run. */
    private fun settle() = repeat(25) { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); Thread.sleep(20) }
    /**
     * The view and all its descendants, depth first, with each parent before its children.
     */
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    /**
     * Shown TextViews, optionally only those with the given id. isShown also requires every
     * ancestor to be visible.
     */
    private fun texts(id: Int? = null) = all(activity.window.decorView).filter { it.isShown && it is TextView && (id == null || it.id == id) }.map { it as TextView }
    /**
     * Climbs to the first clickable ancestor, because a label is often inside a clickable row. It
     * clicks the root if nothing on the way is clickable.
     */
    private fun tap(v: View) { var c = v; while (!c.isClickable && c.parent is View) c = c.parent as View; c.performClick(); settle() }
    /**
     * Taps the first shown text equal to text; it throws if none matches.
     */
    private fun tap(text: String) = tap(texts().first { it.text.toString() == text })
    private fun tapId(id: Int) = tap(all(activity.window.decorView).first { it.isShown && it.id == id })
    private fun shown(text: String) = texts().any { it.text.toString() == text }
    private fun barTitles(): List<String> = activity.findViewById<TabLayout>(R.id.tabLayoutMain).let { bar -> (0 until bar.tabCount).map { bar.getTabAt(it)!!.text.toString() } }
    /**
     * The first shown day label in the month grid whose number is today's day of the month.
     */
    private fun todayCell() = texts(R.id.exOneDayText).first { it.text.toString() == today.dayOfMonth.toString() }
    /**
     * Counts a day cell's note marks by binding the cell's parent as the calendar item layout and
     * reading its rvNote item count. The count is 0 when no adapter is set.
     */
    private fun marks(cell: View) = (app.note.core.binding.ItemCalendarBinding.bind(cell.parent as View).rvNote.adapter?.itemCount ?: 0)
    private fun dbNotes() = runBlocking { db.noteDao.getNotesSnapshot() }

    @Test
    fun calendarShowsTheMonthMovesAndMarksTheDaysOfNotes() {
        start(); tap("Calendar")
        // The month header text: the month's full English name, a space, and the year.
        fun month(m: YearMonth) = "${m.month.getDisplayName(TextStyle.FULL, Locale.US)} ${m.year}"
        assertTrue(shown(month(YearMonth.now())))
        tapId(R.id.ivNext); assertTrue(shown(month(YearMonth.now().plusMonths(1))))
        // Two steps back from next month land on last month.
        tapId(R.id.ivPrev); tapId(R.id.ivPrev); assertTrue(shown(month(YearMonth.now().minusMonths(1))))
        tapId(R.id.ivNow); assertTrue(shown(month(YearMonth.now())))
        assertEquals(0, marks(todayCell()))
        // The note goes in while the screen is already up; the tap on today's cell must make the
        // screen read it and mark the day.
        runBlocking { db.noteDao.insertNotes(listOf(Note(title = "Dentist", alarm = at(today), bgColor = "#FF0000"))) }
        tap(todayCell())
        assertEquals(1, marks(todayCell()))
    }

    @Test
    fun aTappedDayListsItsNotesAndTheyOpen() {
        // Two notes today, one of them locked, and one tomorrow, all inserted before start so the
        // first load sees them.
        runBlocking {
            db.noteDao.insertNotes(listOf(
                Note(title = "Dentist", alarm = at(today)), Note(title = "Diary", alarm = at(today, 20), passCode = "123456"),
                Note(title = "Other day", alarm = at(today.plusDays(1)))
            ))
        }
        start(); tap("Calendar"); tap(todayCell())
        assertTrue(shown("Dentist") && shown("Diary")); assertFalse(shown("Other day"))
        tap("Dentist")
        assertEquals("Dentist", activity.findViewById<EditText>(R.id.title).text.toString())
        // Back returns to the main screen, where the Calendar tab and today's cell are chosen
        // again.
        activity.onBackPressed(); settle(); tap("Calendar"); tap(todayCell()); tap("Diary")
        // A note with a passcode must lead to the unlock dialog rather than the editor.
        assertEquals(R.id.unlockDialog, (activity as MainSingleActivity).navController.currentDestination!!.id)
    }

    @Test
    fun theAddEntriesWriteANoteDatedOnTheSelectedDay() {
        start(); tap("Calendar"); tap(todayCell())
        tapId(R.id.tvAddNote)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The add entry shows a popup menu. Its checklist item is clicked through the listener
        // recorded by the popup's shadow.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.checklist)); settle()
        activity.findViewById<EditText>(R.id.title).setText("Groceries")
        // Waits 300 ms for the save to reach the database before settling.
        tapId(R.id.save); Thread.sleep(300); settle()
        val note = dbNotes().single()
        assertEquals("CheckList", note.typeNote)
        // A note started from a selected day gets that day as its alarm date in the device zone.
        assertEquals(today, note.alarm!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
        tap("Calendar"); tap(todayCell())
        assertTrue(shown("Groceries")); assertEquals(1, marks(todayCell()))
    }

    @Test
    fun theSettingTabAddsEditsRemovesAndReordersTheBarsTabs() {
        start(); tap("Setting")
        // Adds a tab through the last shown "+" in the Setting list, naming it in the edit dialog
        // and saving.
        fun add(title: String) { tap("Setting"); tap(texts().last { it.text.toString() == "+" }); dialogText().setText(title); dialogTap(R.id.tvSave) }
        add("Work"); add("Home")
        // New tabs sit between Calendar and Setting, in the order they were added.
        assertEquals(listOf("All", "Calendar", "Work", "Home", "Setting"), barTitles())
        // The bar may be rebuilt while its tabs start again, as the Setting list's reload of the menu does on a return from the editor.
        val main = activity.supportFragments().filterIsInstance<MainFragment>().single()
        // Makes the main fragment rebuild its tabs each time one of its child fragments starts, so
        // the trip to the editor and back runs that path.
        main.childFragmentManager.registerFragmentLifecycleCallbacks(object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment) = main.setupTabs() }, false)
        // Opens an empty text note and backs out of it, which starts the tab fragments again.
        tapId(R.id.add); tapId(R.id.addString); activity.onBackPressed(); settle()
        tap("Setting"); tap(texts().last { it.text.toString() == "Work" }); dialogText().setText("Job")
        // Swatch 3 with "#00FF00" is applied before the renamed tab is saved.
        dialogSwatch(3, "#00FF00"); dialogTap(R.id.tvSave)
        assertEquals(listOf("All", "Calendar", "Job", "Home", "Setting"), barTitles())
        // The chosen colour must be stored on the renamed tab's database row.
        assertEquals("#00FF00", runBlocking { db.tabMenuDao.getAllTabMenus() }.single { it.title == "Job" }.color)
        tap("Setting")
        val list = all(activity.window.decorView).first { it.id == R.id.rvTabMenu && it.isShown } as RecyclerView
        // Calls the drag callback's onMove directly with the first two rows, as dragging row 0
        // onto row 1 would; Job and Home swap.
        val drag = app.ui.reorder.ItemMoveCallback(activity.supportFragments().filterIsInstance<com.priberio.note.ui.main.setting.SettingFragment>().single())
        drag.onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!); settle()
        assertEquals(listOf("All", "Calendar", "Home", "Job", "Setting"), barTitles())
        // After the swap, the first shown remove mark belongs to Home. Confirming the alert's
        // positive button deletes that tab.
        tap("Setting"); tap(all(list).filter { it.id == R.id.ivRemove && it.isShown }[0])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle()
        assertEquals(listOf("All", "Calendar", "Job", "Setting"), barTitles())
    }

    @Test
    fun aCustomTabListsTheNotesOfItsCategoryAndOpensThem() {
        runBlocking {
            // The Work tab must list only notes whose category holds "Work"; "Home" and "Workout"
            // are left out.
            db.tabMenuDao.insertTabMenu(TabMenu(title = "Work", position = 0, color = "#FF0000"))
            db.noteDao.insertNotes(listOf(Note(title = "Report", category = listOf("Work")), Note(title = "Holiday plan", category = listOf("Home")), Note(title = "Gym", category = listOf("Workout"))))
        }
        start(); tap("Work")
        assertTrue(shown("Report")); assertFalse(shown("Holiday plan") || shown("Gym"))
        // Taps the first shown fakeRootView, which must open the only listed note in the editor.
        tapId(R.id.fakeRootView)
        assertEquals("Report", activity.findViewById<EditText>(R.id.title).text.toString())
    }

    @Test
    fun daysMonthsCategoriesAndTabOrderFollowTheirRules() {
        // Notes on the edges of today and of this month. Midnight today and the last millisecond
        // of today fall on today, and the millisecond before midnight does not. The first and last
        // days of this month fall in it, and midnight on next month's first day does not.
        val edges = listOf(Note(title = "start", alarm = at(today, 0)), Note(title = "end", alarm = Date(at(today.plusDays(1), 0).time - 1)),
            Note(title = "before", alarm = Date(at(today, 0).time - 1)), Note(title = "first", alarm = at(today.withDayOfMonth(1), 0)),
            Note(title = "last", alarm = at(today.withDayOfMonth(today.lengthOfMonth()), 23)), Note(title = "next", alarm = at(today.withDayOfMonth(1).plusMonths(1), 0)))
        runBlocking {
            db.noteDao.insertNotes(edges)
            listOf("Home" to 2, "Work" to 0, "Travel" to 1).forEach { (t, p) -> db.tabMenuDao.insertTabMenu(TabMenu(title = t, position = p, color = "#FF0000")) }
        }
        val calendar = CalendarViewModel(db.noteDao)
        // Both queries use noon today, and their answers arrive in two separate LiveData.
        calendar.getNoteByDay(at(today, 12)); calendar.getNoteByMonth(at(today, 12)); settle()
        assertEquals(setOf("start", "end"), calendar.liveNotesLiveData.value!!.map { it.title }.toSet())
        val month = calendar.notesLiveData.value!!.map { it.title }.toSet()
        assertTrue(month.containsAll(listOf("first", "last")) && "next" !in month)
        // The main view model must publish tab titles ordered by position, 0 first, whatever the
        // insert order.
        val main = MainViewModel(db.noteDao, db.tabMenuDao); settle()
        assertEquals(listOf("Work", "Travel", "Home"), main.menuTitles.value)
    }

    /**
     * Every fragment in the activity, each followed by its children, depth first.
     */
    private fun Activity.supportFragments() = (this as MainSingleActivity).supportFragmentManager.fragments.flatMap { it.withChildren() }
    private fun androidx.fragment.app.Fragment.withChildren(): List<androidx.fragment.app.Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
    /**
     * The window of the latest shown dialog if there is one, otherwise the view of the last
     * EditTabMenuDialog fragment.
     */
    private fun dialogRoot() = (ShadowDialog.getLatestDialog()?.window?.decorView ?: activity.supportFragments().filterIsInstance<com.priberio.note.ui.main.setting.EditTabMenuDialog>().last().requireView())
    private fun dialogText() = dialogRoot().findViewById<EditText>(R.id.etTabTitle)
    private fun dialogTap(id: Int) { dialogRoot().findViewById<View>(id).performClick(); settle() }
    /** What a tap on swatch [index] runs (the dialog's swatch row is not laid out in the test's window). */
    private fun dialogSwatch(index: Int, color: String) = app.note.setting.tabs.ColorChooseFunction(activity.supportFragments().filterIsInstance<com.priberio.note.ui.main.setting.EditTabMenuDialog>().last())(color, index)
}

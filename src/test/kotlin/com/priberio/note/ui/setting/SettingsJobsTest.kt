/*
 * Drives the settings drawer of the main activity. It covers the expandable sections, the font
 * screen, the about and privacy texts, the share, support and rate rows, the trash with its purge
 * of long-deleted notes, and the holiday picker. Views are found by id in the one activity built
 * per test instance. Tests that read Room wait with until, which idles the looper and polls a
 * condition. grid forces a measure and a layout so a RecyclerView binds rows before they are
 * touched.
 */
package com.priberio.note.ui.setting

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.priberio.colornote.widget.R
import com.priberio.note.model.Note
import com.priberio.note.ui.MainSingleActivity
import com.priberio.note.ui.holiday.HolidayFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Built and started when the test instance is made.
     */
    private val activity = Robolectric.buildActivity(MainSingleActivity::class.java).setup().get()
    /**
     * One day in milliseconds.
     */
    private val day = 24 * 3600 * 1000L

    private fun idle() = ShadowLooper.idleMainLooper()

    /** Idles the main looper until [ready] holds (Room answers on its own threads). */
    private fun until(ready: () -> Boolean) {
        // Up to 500 polls 20 ms apart, about ten seconds, before failing.
        repeat(500) { idle(); if (ready()) return; Thread.sleep(20) }
        throw AssertionError("timed out")
    }

    private fun tap(id: Int) { activity.findViewById<View>(id).performClick(); idle() }
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
    private fun shown(id: Int) = activity.findViewById<View>(id).isShown
    /**
     * The screen currently shown: the last child fragment of the primary navigation fragment.
     */
    private fun screen(): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last()
    /**
     * measure(0, 0) passes unspecified specs; the fixed 1000 by 4000 layout then gives the rows
     * room to be bound.
     */
    private fun grid(id: Int) = activity.findViewById<RecyclerView>(id).also { it.measure(0, 0); it.layout(0, 0, 1000, 4000) }

    /**
     * The drawer button opens the settings.
     */
    private fun openSettings() { tap(R.id.drawableNavigation) }

    @Test
    fun settingsSectionsOpenAndKeepTheirStateAndShowTheFont() {
        openSettings()
        // Two sections opened in turn both stay open, while the trash section stays closed.
        tap(R.id.lnSetting); tap(R.id.lnOthers)
        assertTrue(shown(R.id.lnSettingChild) && shown(R.id.lnOthersChild) && !shown(R.id.lnTrashChild))
        // The defaults shown are font Nunito, size 18 and line space 0.
        assertEquals(listOf("Nunito", "18", "0"), listOf(text(R.id.tvFont), text(R.id.tvFontSize), text(R.id.tvLineSpace)))
        // After a visit to About and a return, the open sections are as they were.
        tap(R.id.about); activity.onBackPressed(); idle()
        assertTrue(shown(R.id.lnSettingChild) && shown(R.id.lnOthersChild) && !shown(R.id.lnTrashChild))
    }

    @Test
    fun fontScreenSavesTheChoiceAndBackLeavesWithoutSaving() {
        openSettings(); tap(R.id.lnSetting)
        tap(R.id.lnFont)
        activity.findViewById<TabLayout>(R.id.tabLayoutFont).getTabAt(1)!!.select()
        activity.findViewById<SeekBar>(R.id.sbFontSize).progress = 10
        // Back leaves without saving, so the font stays Nunito.
        activity.onBackPressed(); idle()
        assertEquals("Nunito", text(R.id.tvFont))
        tap(R.id.lnFontSize)
        activity.findViewById<TabLayout>(R.id.tabLayoutFont).getTabAt(1)!!.select()
        activity.findViewById<SeekBar>(R.id.sbFontSize).progress = 10
        activity.findViewById<SeekBar>(R.id.sbLineSpace).progress = 3
        // Save applies tab 1's font, Comfortaa. Size progress 10 is shown as 22 and line-space
        // progress 3 as 8.
        tap(R.id.tvSave)
        assertEquals(listOf("Comfortaa", "22", "8"), listOf(text(R.id.tvFont), text(R.id.tvFontSize), text(R.id.tvLineSpace)))
    }

    @Test
    fun aboutAndPrivacyShowTheirTextsAndTheOthersRowsStartIntents() {
        openSettings(); tap(R.id.lnOthers)
        tap(R.id.about)
        assertTrue(text(R.id.aboutContent).startsWith("This app keeps your notes"))
        activity.onBackPressed(); idle()
        tap(R.id.policy)
        assertTrue(text(R.id.aboutContent).startsWith("Your notes stay on this device"))
        activity.onBackPressed(); idle()
        // The application's shadow records the activities the rows start, which are then read in
        // order.
        val started = shadowOf(activity.application)
        tap(R.id.share)
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details"))
        tap(R.id.support)
        assertEquals("message/rfc822", started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
        tap(R.id.rateApp)
        // Rate opens a market details uri.
        assertTrue(started.nextStartedActivity.data.toString().startsWith("market://details?id="))
    }

    @Test
    fun trashPurgesOldNotesRecoversAndDeletesForGood() {
        openSettings(); tap(R.id.lnTrash)
        tap(R.id.lnRecentDelete)
        val model = (screen() as NoteTrashFragment).viewModel
        val dao = model.noteDao
        // Each visit and change reloads the list in its own job, and each new list leaves selection mode.
        val done = { model.viewModelScope.coroutineContext[Job]!!.children.none { it.isActive } }
        // Waits for the first load to finish before inserting.
        until(done)
        val now = System.currentTimeMillis()
        runBlocking {
            // Notes deleted 29, 31 and 1 days ago, plus one note that is not in the trash;
            // reopening the trash must purge only "old".
            dao.insertNotes(listOf(
                Note(title = "kept", deleteDate = Date(now - 29 * day)), Note(title = "old", deleteDate = Date(now - 31 * day)),
                Note(title = "gone", deleteDate = Date(now - day)), Note(title = "live")
            ))
        }
        activity.onBackPressed(); idle()
        tap(R.id.lnRecentDelete)
        // As the expected set shows, getAllNotes returns only the trashed notes.
        until { done() && runBlocking { dao.getAllNotes() }.map { it.title }.toSet() == setOf("kept", "gone") }
        // The purge and the resume's reload run side by side, so the list is read on the next visit.
        activity.onBackPressed(); idle()
        tap(R.id.lnRecentDelete)
        until { done() && grid(R.id.noteItem).adapter!!.itemCount == 2 }
        tap(R.id.tvSelect)
        val rows = grid(R.id.noteItem)
        // Row positions come from the adapter's current list, so the right row is ticked whatever
        // the order.
        val titles = (screen() as NoteTrashFragment).adapter.currentList.map { it.title }
        rows.findViewHolderForAdapterPosition(titles.indexOf("kept"))!!.itemView.findViewById<CheckBox>(R.id.deleteCheckBox).isChecked = true
        // Recover must take "kept" out of the trash, leaving only "gone".
        tap(R.id.tvRecover)
        until { done() && runBlocking { dao.getAllNotes() }.map { it.title } == listOf("gone") }
        until { (screen() as NoteTrashFragment).adapter.currentList.map { it.title } == listOf("gone") }
        // Delete must remove "gone" for good, leaving "kept" and "live" as the stored notes.
        tap(R.id.tvDelete)
        until { runBlocking { dao.getNotesSnapshot() }.map { it.title }.toSet() == setOf("kept", "live") }
    }

    @Test
    fun holidaySelectMarksOnlyTheTickedNotes() {
        openSettings(); tap(R.id.lnSetting)
        tap(R.id.lnHoliday)
        // The DAO is reached through the fragment's lazy view model. Notes are inserted after the
        // screen is already open.
        val dao = (screen() as HolidayFragment).viewModel.let { (it.value as com.priberio.note.ui.holiday.HolidayViewModel).noteDAO }
        runBlocking { dao.insertNotes(listOf(Note(title = "trip"), Note(title = "work"), Note(title = "old trip", isHoliday = true))) }
        // The add button must list only the notes not yet marked holiday: trip and work.
        tap(R.id.ivAdd)
        until { grid(R.id.rcvNote).adapter!!.itemCount == 2 }
        val rows = grid(R.id.rcvNote)
        val titles = (0 until 2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
        titles.first { it.findViewById<TextView>(R.id.name).text == "trip" }.findViewById<CheckBox>(R.id.deleteCheckBox).isChecked = true
        tap(R.id.tvSave)
        // Saving must mark only the ticked trip, with old trip still marked and no note added or
        // removed.
        until { runBlocking { dao.getNotesSnapshot() }.filter { it.isHoliday }.map { it.title }.toSet() == setOf("trip", "old trip") }
        assertEquals(3, runBlocking { dao.getNotesSnapshot() }.size)
        // The holiday list then shows the two marked notes, and tapping the first must open the
        // editor.
        until { grid(R.id.rcvNote).adapter!!.itemCount == 2 }
        grid(R.id.rcvNote).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fakeRootView).performClick(); idle()
        assertEquals(R.id.editorFragment, activity.navController.currentDestination!!.id)
    }
}

/*
 * Exercises the note screens end to end. Each test starts MainSingleActivity, acts through taps
 * and setText on the real views, and then checks what is shown on screen and what the app's Room
 * database holds. The helpers walk the whole view tree from the decor view and climb from a tapped
 * view to its nearest clickable ancestor. They also call settle after every tap so that background
 * database work and list diffs can finish. Database reads and direct inserts go through the DAO of
 * the EditViewModel taken from the activity's ViewModelProvider.
 */
package com.priberio.note.ui

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.NoteAdapter
import com.google.android.material.chip.Chip
import com.priberio.note.model.CheckList
import com.priberio.note.ui.edit.EditorFragment
import com.priberio.note.ui.main.MainViewModel
import java.util.Date
import androidx.lifecycle.ViewModelProvider
import com.priberio.note.ui.edit.EditViewModel
import com.priberio.colornote.widget.R
import com.priberio.note.model.Note
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowLooper

/** The note jobs through the app's own screens, checked on screen and in the app's database. */
@RunWith(RobolectricTestRunner::class)
class NotesJobsTest {

    /**
     * This is set when the test class is constructed, so each test gets a fresh activity. The sort
     * test reassigns it to bring the screen back.
     */
    private var activity: Activity = start()

    private fun start(): Activity = Robolectric.buildActivity(MainSingleActivity::class.java).setup().get()

    /**
     * Returns the view and all of its descendants, depth first, with each parent listed before its
     * children.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun shown(text: String) = all(activity.window.decorView).any { it.isShown && it is TextView && it.text.toString() == text }

    private fun tap(view: View) {
        var v = view
        // Climbs until it reaches a clickable view or a view whose parent is not a View. If
        // nothing is clickable, performClick runs on that top-most view.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    private fun tapId(id: Int) = tap(activity.findViewById(id))

    private fun tapText(text: String) = tap(all(activity.window.decorView).first { it.isShown && it is TextView && it.text.toString() == text })

    /**
     * first throws if no chip has this text, so a missing chip fails the test at this call.
     */
    private fun chip(text: String) = all(activity.window.decorView).filterIsInstance<Chip>().first { it.text.toString() == text }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * single fails unless exactly one EditorFragment is attached somewhere in the nested fragment
     * tree.
     */
    private fun editor() = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<EditorFragment>().single()

    private fun mainModel() = ViewModelProvider(activity as ComponentActivity).get(MainViewModel::class.java)

    private fun insert(vararg notes: Note) = runBlocking {
        // Inserts go straight to the DAO and skip the editor screen.
        notes.forEach { ViewModelProvider(activity as ComponentActivity).get(EditViewModel::class.java).noteDAO.insertNote(it) }
    }

    /** Room and the list diff run off the main thread: idle the looper until they are done (bounded). */
    private fun settle() = repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /** The notes in the app's own database, read through the editor's DAO. */
    private fun notes(): List<Note> = runBlocking {
        ViewModelProvider(activity as ComponentActivity).get(EditViewModel::class.java).noteDAO.getNotesSnapshot()
    }

    private fun writeTextNote(title: String, text: String) {
        // add followed by addString opens the editor for a text note, whose title and noteText
        // fields are then filled in.
        tapId(R.id.add); tapId(R.id.addString)
        activity.findViewById<EditText>(R.id.title).setText(title)
        activity.findViewById<EditText>(R.id.noteText).setText(text)
        tapId(R.id.save)
    }

    @Test
    fun aTextNoteWrittenAndSavedComesBackAsACard() {
        writeTextNote("Shopping", "Milk and eggs")
        assertTrue(shown("Shopping"))
        val note = notes().single()
        assertEquals("Shopping" to "Milk and eggs", note.title to note.content)
    }

    @Test
    fun aCardOpensInTheEditorAndASavedChangeUpdatesTheSameNote() {
        writeTextNote("Shopping", "Milk")
        // Tapping fakeRootView on the saved card opens that note in the editor again.
        tapId(R.id.fakeRootView)
        assertTrue(shown("Milk"))
        activity.findViewById<EditText>(R.id.noteText).setText("Milk and bread")
        tapId(R.id.save)
        val note = notes().single()
        assertEquals("Milk and bread", note.content)
        // Saving an edit is expected to update the existing row, with no second row added, and to
        // set updateDateTime.
        assertNotNull(note.updateDateTime)
    }

    @Test
    fun backInTheEditorLeavesWithoutSaving() {
        tapId(R.id.add); tapId(R.id.addString)
        activity.findViewById<EditText>(R.id.title).setText("Draft")
        tapId(R.id.back)
        // The main screen is back and the draft never reached the database.
        assertTrue(shown("All") && !shown("Draft"))
        assertTrue(notes().isEmpty())
    }

    @Test
    fun deleteInTheEditorMovesTheNoteToTheTrash() {
        writeTextNote("Old", "gone")
        tapId(R.id.fakeRootView)
        // Delete asks for confirmation, and the positive button of the latest dialog confirms it.
        // The row stays in the database with deleteDate set, so the note has moved to the trash
        // and has not been removed.
        tapId(R.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(shown("All") && !shown("Old"))
        assertNotNull(notes().single().deleteDate)
    }

    @Test
    fun theAllSubTabsShowTheNotesOfEachCellType() {
        // typeCellNote decides the sub-tab a note appears under. The note that has a deleteDate is
        // expected to appear in none of them, not even Other.
        insert(Note(title = "Plain"), Note(title = "Pinned", typeCellNote = "Pin"),
            Note(title = "OnWidget", typeCellNote = "Widget"), Note(title = "Binned", deleteDate = Date()))
        tapText("Pin")
        assertTrue(shown("Pinned") && !shown("Plain") && !shown("OnWidget"))
        tapText("Widget")
        assertTrue(shown("OnWidget") && !shown("Pinned"))
        tapText("Other")
        assertTrue(shown("Plain") && !shown("Pinned") && !shown("OnWidget") && !shown("Binned"))
    }

    @Test
    fun checkListRowsAddedTypedAndTickedAreSavedAndShownOnTheCard() {
        tapId(R.id.add); tapId(R.id.addCheckBox)
        activity.findViewById<EditText>(R.id.title).setText("Shop")
        val rows = activity.findViewById<View>(R.id.noteItem).findViewById<RecyclerView>(R.id.rcvNote)
        // A new checklist is expected to start with exactly one empty row, and single fails
        // otherwise.
        all(rows).filterIsInstance<EditText>().single().setText("Milk")
        settle()
        // Looking up add inside noteItem picks the checklist's add control, not the first view
        // with that id in the whole activity.
        tap(activity.findViewById<View>(R.id.noteItem).findViewById(R.id.add))
        all(rows).filterIsInstance<EditText>()[1].setText("Eggs")
        // Ticks the first row, so the saved list should hold the first item ticked and the second
        // unticked.
        all(rows).filterIsInstance<CheckBox>()[0].performClick()
        settle()
        tapId(R.id.save)
        // The card previews the rows that fit its height: here the first, ticked.
        assertTrue(shown("Shop") && shown("Milk"))
        assertTrue((all(activity.window.decorView).first { it.id == R.id.checkbox && it.isShown } as CheckBox).isChecked)
        assertEquals(listOf(CheckList("Milk", true), CheckList("Eggs", false)), notes().single().checkList)
    }

    @Test
    fun searchFiltersTheCardsByTitleWordsAndClearingShowsAllAgain() {
        writeTextNote("Shopping", "Milk")
        writeTextNote("Work plan", "Slides")
        // The lower-case query matching a capitalised title shows that the filter ignores case.
        activity.findViewById<EditText>(R.id.search).setText("shop")
        settle()
        assertTrue(shown("Shopping") && !shown("Work plan"))
        activity.findViewById<EditText>(R.id.search).setText("")
        settle()
        assertTrue(shown("Shopping") && shown("Work plan"))
    }

    @Test
    fun sortAndDisplayChipsApplyAreStoredAndMarkedWhenTheScreenComesBack() {
        writeTextNote("Pears", "b")
        writeTextNote("Apples", "a")
        // Each toggle opens and then closes the sort panel, and the chip tapped in between picks
        // the order.
        tapId(R.id.toggleSort); tap(chip("A to Z")); tapId(R.id.toggleSort)
        assertEquals(listOf("Apples", "Pears"), mainModel().notes.value!!.map { it.title })
        tapId(R.id.toggleDisplay); tap(chip("Small detail")); tapId(R.id.toggleDisplay)
        val cards = { activity.findViewById<RecyclerView>(R.id.noteItem).adapter as NoteAdapter }
        assertEquals(3, cards().layoutStyle)
        val prefs = activity.getSharedPreferences("app_preferences", 0)
        // Both choices are stored as strings under note_sort and note_display in the
        // app_preferences file.
        assertEquals("3" to "3", prefs.getString("note_sort", null) to prefs.getString("note_display", null))
        // Starting a new activity rebuilds the screen, so the checks after this point read the
        // order, layout and chip marks back from what was stored.
        activity = start()
        settle()
        assertEquals(listOf("Apples", "Pears"), mainModel().notes.value!!.map { it.title })
        assertEquals(3, cards().layoutStyle)
        tapId(R.id.toggleSort)
        assertTrue(chip("A to Z").isChecked && !chip("Reminder").isChecked)
        tapId(R.id.toggleSort); tapId(R.id.toggleDisplay)
        assertTrue(chip("Small detail").isChecked && !chip("Detail").isChecked)
    }

    @Test
    fun theEditorsPinAndWidgetOptionsMoveTheCardToTheirSubTab() {
        writeTextNote("Keys", "hall")
        tapId(R.id.fakeRootView)
        // Choosing Pin in the editor menu and saving takes the card off the All list and puts it
        // under the Pin sub-tab.
        tapId(R.id.menu); tap(editor().otherNoteTypeMenu.pinText)
        tapId(R.id.save)
        assertFalse(shown("Keys"))
        tapText("Pin")
        assertTrue(shown("Keys"))
        assertEquals("Pin", notes().single().typeCellNote)
        tapId(R.id.fakeRootView)
        // Switching the same note to Widget replaces Pin as its typeCellNote.
        tapId(R.id.menu); tap(editor().otherNoteTypeMenu.widgetText)
        tapId(R.id.save)
        tapText("Widget")
        assertTrue(shown("Keys"))
        assertEquals("Widget", notes().single().typeCellNote)
    }
}

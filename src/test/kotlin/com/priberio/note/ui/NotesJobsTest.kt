package com.priberio.note.ui

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.priberio.note.ui.edit.EditViewModel
import com.priberio.colornote.widget.R
import com.priberio.note.model.Note
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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

    private val activity: Activity = Robolectric.buildActivity(MainSingleActivity::class.java).setup().get()

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun shown(text: String) = all(activity.window.decorView).any { it.isShown && it is TextView && it.text.toString() == text }

    private fun tap(view: View) {
        var v = view
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    private fun tapId(id: Int) = tap(activity.findViewById(id))

    /** Room and the list diff run off the main thread: idle the looper until they are done (bounded). */
    private fun settle() = repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    /** The notes in the app's own database, read through the editor's DAO. */
    private fun notes(): List<Note> = runBlocking {
        ViewModelProvider(activity as ComponentActivity).get(EditViewModel::class.java).noteDAO.getNotesSnapshot()
    }

    private fun writeTextNote(title: String, text: String) {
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
        tapId(R.id.fakeRootView)
        assertTrue(shown("Milk"))
        activity.findViewById<EditText>(R.id.noteText).setText("Milk and bread")
        tapId(R.id.save)
        val note = notes().single()
        assertEquals("Milk and bread", note.content)
        assertNotNull(note.updateDateTime)
    }

    @Test
    fun backInTheEditorLeavesWithoutSaving() {
        tapId(R.id.add); tapId(R.id.addString)
        activity.findViewById<EditText>(R.id.title).setText("Draft")
        tapId(R.id.back)
        assertTrue(shown("All") && !shown("Draft"))
        assertTrue(notes().isEmpty())
    }

    @Test
    fun deleteInTheEditorMovesTheNoteToTheTrash() {
        writeTextNote("Old", "gone")
        tapId(R.id.fakeRootView)
        tapId(R.id.delete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(shown("All") && !shown("Old"))
        assertNotNull(notes().single().deleteDate)
    }
}

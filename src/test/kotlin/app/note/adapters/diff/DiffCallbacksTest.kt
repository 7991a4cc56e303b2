/*
 * Checks the three list diff callbacks. Notes and tabs count as the same item when their ids
 * match, even if other fields differ, and as unchanged only when the two objects are equal.
 * Strings match by value.
 */
package app.note.adapters.diff

import com.priberio.note.model.Note
import com.priberio.note.model.TabMenu
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DiffCallbacksTest {

    @Test
    fun notesAndTabsAreTheSameItemByIdAndUnchangedOnlyWhenEqual() {
        val note = Note(id = 1, title = "Shopping")
        val notes = NoteDiffCallback()
        assertTrue(notes.areItemsTheSame(note, note.copy(title = "Groceries")))
        assertFalse(notes.areItemsTheSame(note, note.copy(id = 2)))
        assertTrue(notes.areContentsTheSame(note, note.copy()))
        assertFalse(notes.areContentsTheSame(note, note.copy(title = "Groceries")))

        val tab = TabMenu(id = 3, title = "Work", position = 0, color = "#FF0000")
        val tabs = TabMenuDiffCallback()
        assertTrue(tabs.areItemsTheSame(tab, tab.copy(position = 4)))
        assertFalse(tabs.areItemsTheSame(tab, tab.copy(id = 5)))
        assertFalse(tabs.areContentsTheSame(tab, tab.copy(color = "#00FF00")))
    }

    @Test
    fun stringsMatchByValue() {
        val strings = StringDiffCallback()
        // Building the string from a char array gives a separate object with equal content, so
        // this passes only if items are compared by equality and not by identity.
        assertTrue(strings.areItemsTheSame("#FF0000", String("#FF0000".toCharArray())))
        assertFalse(strings.areItemsTheSame("#FF0000", "#00FF00"))
        assertFalse(strings.areContentsTheSame("#FF0000", "#00FF00"))
    }
}

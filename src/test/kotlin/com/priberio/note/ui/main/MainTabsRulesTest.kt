/*
 * Checks MainViewModel and SettingViewModel rules directly against an in-memory Room database,
 * with no screen. It covers search, trash and cell-type filtering, sorting with its stored sort
 * code, and tab order. Each test inserts rows, builds a view model on the DAOs, and then waits in
 * await until the LiveData holds the expected value.
 */
package com.priberio.note.ui.main

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.main.NoteBgColorComparator
import com.priberio.note.db.NoteDataBase
import com.priberio.note.model.Note
import com.priberio.note.model.TabMenu
import com.priberio.note.ui.main.setting.SettingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MainTabsRulesTest {
    /**
     * In memory, so every test instance starts empty; it is closed after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NoteDataBase::class.java).build()

    @After
    fun close() = db.close()

    /** Runs the main looper until [data] holds a value that passes [ready] (Room answers on its own threads). */
    private fun <T> await(data: LiveData<T>, ready: (T) -> Boolean = { true }): T {
        // Up to 200 rounds about 10 ms apart, roughly two seconds, before failing. The value is
        // checked after each idle so results posted from other threads are seen.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (ready(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun notesAreFilteredByCellTypeTrashAndSearchWords() {
        runBlocking {
            db.noteDao.insertNotes(listOf(
                Note(title = "Shopping list"), Note(title = "Old shop", deleteDate = Date(1)),
                Note(title = "Pinned shop", typeCellNote = "Pin"), Note(title = "Work")
            ))
        }
        val model = MainViewModel(db.noteDao, db.tabMenuDao)
        // The keyword's case differs from the titles', so matching must ignore case. The trashed
        // note and the "Pin" note are left out here, and "Work" does not match.
        model.searchKeyword = "SHOP"
        model.filterNotes()
        assertEquals(listOf("Shopping list"), await(model.notes) { it.size == 1 }.map { it.title })
        // Tab 1 lists only notes whose typeCellNote is "Pin", still filtered by the keyword.
        model.tabIndex = 1
        model.filterNotes()
        assertEquals(listOf("Pinned shop"), await(model.notes) { it.singleOrNull()?.title == "Pinned shop" }.map { it.title })
    }

    @Test
    fun sortsOrderTheNotesAndSetTheStoredSortCode() {
        runBlocking {
            db.noteDao.insertNotes(listOf(
                Note(title = "b", alarm = Date(3), createdDateTime = 1, updateDateTime = Date(2), bgColor = "#FF0000"),
                Note(title = "c", alarm = Date(1), createdDateTime = 2, updateDateTime = Date(3), bgColor = "#0000FF"),
                Note(title = "a", alarm = Date(2), createdDateTime = 3, updateDateTime = Date(1), bgColor = "#00FF00")
            ))
        }
        val model = MainViewModel(db.noteDao, db.tabMenuDao)
        // Waits until all three rows are loaded before sorting.
        await(model.notes) { it.size == 3 }
        // Each case holds a sort, the title order it must give, and the code sortMode must hold
        // afterwards. By alarm the order is c(1), a(2), b(3). By creation it is b(1), c(2), a(3).
        // By update it is a(1), b(2), c(3).
        val cases = listOf(
            Triple(model::sortByTitle, "abc", 3),
            Triple(model::sortByAlarm, "cab", 1),
            Triple(model::sortByCreatedDateTime, "bca", 4),
            Triple(model::sortByUpdateDateTime, "abc", 5)
        )
        for ((sort, order, code) in cases) {
            sort()
            assertEquals(order, model.notes.value!!.joinToString("") { it.title })
            assertEquals(code, model.sortMode.value)
        }
        // Sort mode 2 (All tab) orders by background colour.
        assertEquals("cab", model.notes.value!!.sortedWith(NoteBgColorComparator()).joinToString("") { it.title })
    }

    @Test
    fun settingTabsArePublishedInPositionOrder() {
        runBlocking {
            listOf("Home" to 2, "Work" to 0, "Travel" to 1).forEach { (title, position) ->
                db.tabMenuDao.insertTabMenu(TabMenu(title = title, position = position, color = "#FF0000"))
            }
        }
        val model = SettingViewModel(db.tabMenuDao, db.noteDao)
        // Tabs are requested with loadTabs and must come back in position order, 0, 1, 2: Work,
        // Travel, Home.
        model.loadTabs()
        assertEquals(listOf("Work", "Travel", "Home"), await(model.tabMenusLiveData).map { it.title })
    }
}

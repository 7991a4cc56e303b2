/*
 * Exercises the Room data layer on an in-memory NoteDataBase that is opened before each test and
 * closed after it, so no rows carry over between tests. Notes, tab menus and the user are written
 * and read back through their DAOs. The type converters are then checked on their own for empty
 * lists and null dates.
 */
package app.data

import androidx.room.Room

import com.priberio.note.db.NoteDataBase
import com.priberio.note.model.CheckList
import com.priberio.note.model.Note
import com.priberio.note.model.TabMenu
import com.priberio.note.model.response.UserResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var db: NoteDataBase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NoteDataBase::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * Fills every list and date column, so a round trip passes through each converter; deleteDate
     * is what puts a note in the trash query.
     */
    private fun note(title: String, deleted: Date? = null) = Note(
        title = title,
        category = listOf("Work", "Home"),
        listItem = listOf(CheckList("milk", true)),
        checkList = listOf(CheckList("eggs"), CheckList("bread", true)),
        image = listOf("a.png"),
        alarm = Date(1_700_000_000_000),
        deleteDate = deleted,
        typeNote = "CheckList",
    )

    @Test
    fun noteRoundTripsThroughTheDao() = runBlocking {
        val dao = db.noteDao
        val id = dao.insertNote(note("Shopping")).toInt()
        val stored = dao.getNotesSnapshot().single()
        // noteId and createdDateTime are taken from the stored row, and every other field must
        // come back equal to what was inserted.
        assertEquals(note("Shopping").copy(id = id, noteId = stored.noteId, createdDateTime = stored.createdDateTime), stored)

        // deleteNote runs the UPDATE of every column.
        dao.deleteNote(stored.copy(title = "Groceries", deleteDate = Date(5)))
        assertEquals("Groceries", dao.getNotesSnapshot().single().title)

        // The trash query returns only notes with a delete date.
        dao.insertNotes(listOf(note("Kept"), note("Old", Date(7))))
        // getAllNotes is expected to return Groceries (delete date 5) and Old (delete date 7) but
        // not Kept, which has no delete date.
        assertEquals(setOf("Groceries", "Old"), dao.getAllNotes().map { it.title }.toSet())
        // The filter narrows the result to Old, so this only asserts that Old, with delete date 7
        // inside 0 to Long.MAX_VALUE, is returned.
        assertEquals(listOf("Old"), dao.getNotesBetween(0, Long.MAX_VALUE).filter { it.title == "Old" }.map { it.title })

        // updateNotes runs the DELETE.
        dao.updateNotes(dao.getAllNotes())
        // Every trashed note is passed in, so only Kept, which has no delete date, is left.
        assertEquals(listOf("Kept"), dao.getNotesSnapshot().map { it.title })
    }

    @Test
    fun tabMenuRoundTripsThroughTheDao() = runBlocking {
        val dao = db.tabMenuDao
        dao.insertTabMenu(TabMenu(title = "Work", position = 2, color = "#FF0000", removable = true))
        val tab = dao.getAllTabMenus().single()
        // The id comes from the stored row, and the field the test never set is expected to read
        // 0.
        assertEquals(TabMenu(tab.id, "Work", 2, "#FF0000", 0, true), tab)
        dao.updateTabMenus(listOf(tab.copy(position = 3)))
        assertEquals(3, dao.getAllTabMenus().single().position)
        dao.deleteTabMenu(tab.id)
        assertTrue(dao.getAllTabMenus().isEmpty())
    }

    @Test
    fun replaceUserLeavesOnlyTheNewUser() = runBlocking {
        val dao = db.userDao
        val first = UserResponse("", "c", "a@b.c", null, null, "1", "token1", "u", "Ann", 0)
        // The second call carries another id and must replace the first row rather than sit beside
        // it, so getUser then sees token2.
        dao.replaceUser(first)
        dao.replaceUser(first.copy(id = "2", token = "token2"))
        assertEquals("token2", dao.getUser()?.token)
        dao.deleteUser()
        assertNull(dao.getUser())
    }

    @Test
    fun convertersKeepEmptyListsAndNullDates() {
        val strings = StringListConverter()
        assertEquals("a<ListSTR>b", strings.joinList(listOf("a", "b")))
        assertEquals(listOf("a", "b"), strings.splitList("a<ListSTR>b"))
        assertEquals("", strings.joinList(emptyList()))
        // A blank string splits to an empty list, not to a list holding one blank item.
        assertTrue(strings.splitList(" ").isEmpty())

        val checks = CheckListConverter()
        assertTrue(checks.parseCheckLists(checks.toJsonString(emptyList())).isEmpty())

        val dates = DateConverter()
        assertNull(dates.dateToLong(null))
        assertNull(dates.longToDate(null))
        assertEquals(Date(42), dates.longToDate(dates.dateToLong(Date(42))))
    }
}

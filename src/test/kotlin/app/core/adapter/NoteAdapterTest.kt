/*
 * Tests NoteAdapter by driving its view holders by hand: each test creates a holder for a row's
 * view type, binds it at a position and inspects the result. The first two tests check which inner
 * preview adapter a card gets and the list it shows. The others check checkedStates, the
 * per-position record of the delete checkboxes.
 */
package app.core.adapter

import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priberio.colornote.widget.R
import com.priberio.note.model.CheckList
import com.priberio.note.model.Note
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NoteAdapterTest {

    @Test
    fun checkListCardPreviewsTheNotesCheckList() {
        val note = Note(typeNote = "CheckList", checkList = listOf(CheckList("eggs"), CheckList("bread", true)))
        assertEquals(note.checkList, (previewOf(note) as CheckBoxItemAdapter).currentList)
    }

    @Test
    fun textCardPreviewsTheNotesContent() {
        val note = Note(typeNote = "Text", title = "Shopping", content = "Milk, eggs and bread")
        // A text note's content is previewed as a one-item list wrapping the content in a
        // CheckList, and the title is left out of it.
        assertEquals(listOf(CheckList("Milk, eggs and bread")), (previewOf(note) as TextItemAdapter).currentList)
    }

    /** Binds the note's card as the notes list does and returns its preview list's adapter. */
    private fun previewOf(note: Note): RecyclerView.Adapter<*>? {
        val context = RuntimeEnvironment.getApplication()
        val adapter = NoteAdapter(click = {})
        adapter.submitList(listOf(note))
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // rcvNote is the card's inner list: a CheckList note gets a CheckBoxItemAdapter and a Text
        // note gets a TextItemAdapter.
        return holder.itemView.findViewById<RecyclerView>(R.id.rcvNote).adapter
    }

    @Test
    fun aRecycledCardKeepsItsOldPositionsCheck() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = NoteAdapter(click = {})
        adapter.submitList(listOf(Note(id = 1, title = "a"), Note(id = 2, title = "b")))
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // Checking the box while the holder is bound to position 0 must record true for position
        // 0.
        holder.itemView.findViewById<CheckBox>(R.id.deleteCheckBox).isChecked = true

        adapter.onBindViewHolder(holder, 1)

        // Rebinding the same holder to position 1 must not carry the tick over, so position 0
        // stays true and position 1 reads false.
        assertEquals(listOf(true, false), adapter.checkedStates)
    }

    @Test
    fun aShorterListBeingDiffedLeavesTheShownRowsBindable() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = NoteAdapter(click = {})
        adapter.submitList(listOf(Note(id = 1, title = "a"), Note(id = 2, title = "b")))
        // The shorter list is diffed off the main thread; until it is applied, the two rows stay shown.
        adapter.submitList(listOf(Note(id = 1, title = "a")))
        val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

        // Position 1 is bound although the newer list has one item, so checkedStates must still
        // have room for the two rows on screen.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)

        assertEquals(2, adapter.checkedStates.size)
    }
}

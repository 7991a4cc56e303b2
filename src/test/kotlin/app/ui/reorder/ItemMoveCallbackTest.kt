/*
 * Lays out a real RecyclerView with three rows so that ItemMoveCallback sees bound view holders,
 * then checks its drag rules. The last row gets no movement flags, while other rows may be dragged
 * up or down with no swipe. A move onto the last row is refused, and other moves are passed to the
 * listener as (from, to).
 */
package app.ui.reorder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ItemMoveCallbackTest {

    @Test
    fun lastRowStaysInPlaceAndOtherMovesReachTheListener() {
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 3
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Measuring and laying out at 100 by 1000 gives room for all three rows, so
        // findViewHolderForAdapterPosition returns a holder for each position.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 100, 1000)
        val rows = (0..2).map { list.findViewHolderForAdapterPosition(it)!! }
        val moves = mutableListOf<Pair<Int, Int>>()
        val callback = ItemMoveCallback { from, to -> moves += from to to }

        assertEquals(0, callback.getMovementFlags(list, rows[2]))
        assertEquals(
            ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0),
            callback.getMovementFlags(list, rows[0]),
        )
        // onMove returns false in both cases. As the moves list shows afterwards, only the move
        // from row 0 to row 1 reaches the listener.
        assertFalse(callback.onMove(list, rows[0], rows[2]))
        assertFalse(callback.onMove(list, rows[0], rows[1]))
        assertEquals(listOf(0 to 1), moves)
    }
}

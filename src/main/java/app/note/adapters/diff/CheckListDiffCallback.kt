package app.note.adapters.diff

import androidx.recyclerview.widget.DiffUtil
import com.priberio.note.model.CheckList

/**
 * Checklist rows have no id: rows are matched by place, and unchanged when their text and tick are equal. A
 * changed row keeps its view (a payload is given), so a row being typed in keeps its focus.
 */
class CheckListDiffCallback : DiffUtil.ItemCallback<CheckList>() {

    /**
     * Always true, so DiffUtil never detects moves; a reordered list shows up as changed rows.
     */
    override fun areItemsTheSame(oldItem: CheckList, newItem: CheckList): Boolean = true

    /**
     * A non-null payload makes RecyclerView rebind the same holder instead of animating in a new
     * one.
     */
    override fun getChangePayload(oldItem: CheckList, newItem: CheckList): Any = newItem

    override fun areContentsTheSame(oldItem: CheckList, newItem: CheckList): Boolean = oldItem == newItem
}

package app.note.adapters.diff

import a0.v.b.q
import com.priberio.note.model.CheckList

/** Checklist rows have no id: a row is the same item, and unchanged, when its text and tick are equal. */
class CheckListDiffCallback : q.e<CheckList>() {

    override fun areItemsTheSame(oldItem: CheckList, newItem: CheckList): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: CheckList, newItem: CheckList): Boolean = oldItem == newItem
}

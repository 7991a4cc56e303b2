package app.note.adapters.diff

import androidx.recyclerview.widget.DiffUtil
import com.priberio.note.model.Note

/** Two notes are the same item when their ids match, and unchanged when all their fields are equal. */
class NoteDiffCallback : DiffUtil.ItemCallback<Note>() {

    /**
     * An edited note keeps its id, so it is updated in place rather than removed and re-added.
     */
    override fun areItemsTheSame(oldItem: Note, newItem: Note): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Note, newItem: Note): Boolean = oldItem == newItem
}

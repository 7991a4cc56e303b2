package app.note.adapters.diff

import androidx.recyclerview.widget.DiffUtil

/** Strings are the same item, and unchanged, when they are equal. */
class StringDiffCallback : DiffUtil.ItemCallback<String>() {

    /**
     * An edited string counts as one item removed and one item added.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}

package app.note.adapters.diff

import a0.v.b.q

/** Strings are the same item, and unchanged, when they are equal. */
class StringDiffCallback : q.e<String>() {

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}

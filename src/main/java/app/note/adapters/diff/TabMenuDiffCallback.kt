package app.note.adapters.diff

import androidx.recyclerview.widget.DiffUtil
import com.priberio.note.model.TabMenu

/** Two tabs are the same item when their ids match, and unchanged when all their fields are equal. */
class TabMenuDiffCallback : DiffUtil.ItemCallback<TabMenu>() {

    override fun areItemsTheSame(oldItem: TabMenu, newItem: TabMenu): Boolean = oldItem.id == newItem.id

    /**
     * isColor2 is declared in the body, so data-class equals ignores it. A change of swatch alone
     * is not redrawn.
     */
    override fun areContentsTheSame(oldItem: TabMenu, newItem: TabMenu): Boolean = oldItem == newItem
}

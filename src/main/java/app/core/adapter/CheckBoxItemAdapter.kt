package app.core.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.note.adapters.diff.CheckListDiffCallback
import app.ui.base.BaseDiffAdapter
import com.priberio.colornote.widget.R
import com.priberio.note.model.CheckList

/**
 * Checklist rows: a tick box and the row's text in the font asset, size (sp) and extra line spacing (px)
 * given. The box can be ticked only when editable; a tap on a row goes to onItemClick
 * (typed to return Any? so that the Java function classes, whose invoke returns Object, fit).
 * With onRowsChanged (the editor), the text can be typed too, and each tick or typed change hands it the rows.
 */
class CheckBoxItemAdapter @JvmOverloads constructor(
    private val font: String,
    private val fontSize: Float,
    private val spacing: Float,
    private val onItemClick: (CheckList) -> Any?,
    private val editable: Boolean,
    private val onRowsChanged: ((List<CheckList>) -> Unit)? = null,
) : BaseDiffAdapter<CheckList>(CheckListDiffCallback()) {

    private var typeface: Typeface? = null
    /**
     * True while onBindViewHolder sets the box and text, whose listeners fire on those changes
     * too; changeRow ignores them then.
     */
    private var binding = false
    /** The rows as last shown or changed here: a change made before the last one is shown builds on it. */
    private var rows: List<CheckList> = emptyList()

    override fun onCurrentListChanged(previousList: List<CheckList>, currentList: List<CheckList>) {
        rows = currentList
    }

    class CheckBoxItemViewHolder(item: View) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Loaded once, on the first holder, and shared; createFromAsset throws when the asset is
         * missing.
         */
        if (typeface == null) {
            typeface = Typeface.createFromAsset(parent.context.assets, font)
        }
        /**
         * Without onRowsChanged the rows are read-only and get no change listeners.
         */
        if (onRowsChanged == null) {
            return CheckBoxItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_note_item_checkbox, parent, false))
        }
        val holder = CheckBoxItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_note_item_checkbox_edit, parent, false))
        /**
         * Attached once per holder, not per bind. changeRow finds the row through adapterPosition
         * at the time of the event, since the holder moves between rows.
         */
        holder.itemView.findViewById<CheckBox>(R.id.checkbox)
            .setOnCheckedChangeListener { _, checked -> changeRow(holder) { it.copy(isSelected = checked) } }
        holder.itemView.findViewById<EditText>(R.id.content)
            .doAfterTextChanged { text -> changeRow(holder) { it.copy(textfield = text.toString()) } }
        return holder
    }

    private fun changeRow(holder: RecyclerView.ViewHolder, change: (CheckList) -> CheckList) {
        val position = holder.adapterPosition
        // NO_POSITION while the holder is being removed or before its position is laid out.
        if (binding || position == RecyclerView.NO_POSITION) return
        val changed = rows.toMutableList()
        val row = change(changed[position])
        // An equal copy, such as text typed back to what it was, reports nothing.
        if (row == changed[position]) return
        changed[position] = row
        rows = changed
        // Never null here: these listeners exist only when onRowsChanged was given.
        onRowsChanged!!(changed)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        binding = true
        holder.itemView.findViewById<CheckBox>(R.id.checkbox).apply {
            isChecked = item.isSelected
            isEnabled = editable
        }
        holder.itemView.findViewById<TextView>(R.id.content).apply {
            // The text is set only when it differs, so a row being typed in keeps its cursor.
            if (text.toString() != item.textfield) text = item.textfield
            typeface = this@CheckBoxItemAdapter.typeface
            textSize = fontSize
            setLineSpacing(spacing, 1f)
        }
        binding = false
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}

package app.core.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.note.adapters.diff.CheckListDiffCallback
import app.ui.base.BaseDiffAdapter
import com.priberio.colornote.widget.R
import com.priberio.note.model.CheckList

/**
 * Checklist rows: a tick box and the row's text in the font asset, size (sp) and extra line spacing (px)
 * given. The box can be ticked only when editable; a tap on a row goes to onItemClick
 * (typed to return Any? so that the Java function classes, whose invoke returns Object, fit).
 */
class CheckBoxItemAdapter(
    private val font: String,
    private val fontSize: Float,
    private val spacing: Float,
    private val onItemClick: (CheckList) -> Any?,
    private val editable: Boolean,
) : BaseDiffAdapter<CheckList>(CheckListDiffCallback()) {

    private var typeface: Typeface? = null

    class CheckBoxItemViewHolder(item: View) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(parent.context.assets, font)
        }
        return CheckBoxItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_note_item_checkbox, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<CheckBox>(R.id.checkbox).apply {
            isChecked = item.isSelected
            isEnabled = editable
        }
        holder.itemView.findViewById<TextView>(R.id.content).apply {
            text = item.textfield
            typeface = this@CheckBoxItemAdapter.typeface
            textSize = fontSize
            setLineSpacing(spacing, 1f)
        }
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}

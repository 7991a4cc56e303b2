package app.core.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.note.adapters.diff.CheckListDiffCallback
import app.ui.base.BaseDiffAdapter
import com.priberio.colornote.widget.R
import com.priberio.note.model.CheckList

/**
 * An asset path for Typeface.createFromAsset. For example, mask 5 (1 + 4) keeps the given fontSize
 * but takes this font and DEFAULT_SPACING. A null font without bit 1 throws NullPointerException.
 */
private const val DEFAULT_FONT = "font/Nunito-Regular.ttf"
private const val DEFAULT_FONT_SIZE = 12f
/**
 * Extra pixels added to each line's height, with the multiplier left at 1.
 */
private const val DEFAULT_SPACING = 5f

/**
 * Text rows of a note card's preview: the text of each row in the font asset, size (sp) and extra line
 * spacing (px) given; the defaults are those of the other card preview. A tap on a row goes to onItemClick
 * (typed to return Any? so that the Java function classes, whose invoke returns Object, fit).
 */
class TextItemAdapter(
    private val font: String = DEFAULT_FONT,
    private val fontSize: Float = DEFAULT_FONT_SIZE,
    private val spacing: Float = DEFAULT_SPACING,
    private val onItemClick: (CheckList) -> Any?,
) : BaseDiffAdapter<CheckList>(CheckListDiffCallback()) {

    /** The form the Java factory calls: bits 1, 2 and 4 of mask give font, fontSize and spacing their defaults. */
    constructor(font: String?, fontSize: Float, spacing: Float, onItemClick: (CheckList) -> Any?, mask: Int) : this(
        if (mask and 1 != 0) DEFAULT_FONT else font!!,
        if (mask and 2 != 0) DEFAULT_FONT_SIZE else fontSize,
        if (mask and 4 != 0) DEFAULT_SPACING else spacing,
        onItemClick,
    )

    private var typeface: Typeface? = null

    class TextItemViewHolder(item: View) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Built once, on the first holder, and shared by every row.
         */
        if (typeface == null) {
            typeface = Typeface.createFromAsset(parent.context.assets, font)
        }
        return TextItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_note_item_string, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.content).apply {
            // Set on every bind, since rows are never typed in here.
            text = item.textfield
            typeface = this@TextItemAdapter.typeface
            textSize = fontSize
            setLineSpacing(spacing, 1f)
        }
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}

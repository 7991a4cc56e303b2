package app.core.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.note.adapters.diff.StringDiffCallback
import app.ui.base.BaseDiffAdapter
import com.bumptech.glide.Glide
import com.priberio.colornote.widget.R

/**
 * The pictures of a note, one per image path, each with a delete button that hands its path to onDelete
 * (typed to return Any? so that the Java function classes, whose invoke returns Object, fit).
 */
class NoteImageAdapter(
    private val onDelete: (String) -> Any?,
) : BaseDiffAdapter<String>(StringDiffCallback()) {

    class NoteImageViewHolder(item: View) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NoteImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_note_image, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val path = getItem(position)
        val image = holder.itemView.findViewById<ImageView>(R.id.ivImage)
        /**
         * Glide.with(image) ties the load to the view's lifecycle, and into(image) drops any load
         * the recycled view had before.
         */
        Glide.with(image).load(path).into(image)
        /**
         * path is captured per bind, so the button deletes the picture this row shows now.
         */
        holder.itemView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener { onDelete(path) }
    }
}

package app.core.adapter

import android.graphics.Color
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.note.adapters.diff.NoteDiffCallback
import app.ui.base.BaseDiffAdapter
import com.priberio.colornote.widget.R
import com.priberio.note.model.Note

/**
 * The notes listed under the calendar (the selected day's, submitted by CalendarObserver): colour, title
 * and alarm time of each; a tap hands the note to onNoteClick. checklistNotes and noteOfCalender keep the
 * day's and the month's lists.
 */
class CalendarAdapter : BaseDiffAdapter<Note>(NoteDiffCallback()) {

    var checklistNotes: List<Note>? = null

    var noteOfCalender: List<Note>? = null

    var onNoteClick: ((Note) -> Unit)? = null

    class CalendarNoteViewHolder(item: View) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CalendarNoteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_calendar_note, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val note = getItem(position)
        /**
         * Set on every bind so a recycled row hands out its current note, not the one it showed
         * before.
         */
        holder.itemView.setOnClickListener { onNoteClick?.invoke(note) }
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = note.title
        val alarm = note.alarm
        holder.itemView.findViewById<TextView>(R.id.tvAlarm).text =
            if (alarm != null) DateFormat.format("MMM d, h:mm a", alarm) else ""
        /**
         * Color.parseColor throws IllegalArgumentException on a bgColor it cannot read.
         */
        holder.itemView.findViewById<ImageView>(R.id.ivNoteColor).setBackgroundColor(Color.parseColor(note.bgColor))
    }
}

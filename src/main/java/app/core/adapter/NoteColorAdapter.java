/*
 * RecyclerView adapter that shows each note as a swatch of its background color. A tapped note
 * goes to onNoteClick when that listener is set.
 */
package app.core.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.note.adapters.diff.NoteDiffCallback;
import app.ui.base.BaseDiffAdapter;
import app.util.UtilsKt;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.Note;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoteColorAdapter extends BaseDiffAdapter<Note> {
    public final Function1<Note, Unit> onNoteClick;

    public NoteColorAdapter(Function1 onNoteClick, int defaultsMask) {
        super(new NoteDiffCallback());
        // Bit 1 of defaultsMask leaves the listener at its default, null.
        this.onNoteClick = (defaultsMask & 1) != 0 ? null : onNoteClick;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are 1 for "Text" notes and 2 for all others, but onCreateViewHolder ignores
        // them and always builds the same holder.
        return Intrinsics.areEqual(
            ((Note) this.getCurrentList().get(position)).getTypeNote(),
            "Text") ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Note note = (Note) this.getCurrentList().get(position);
        // The click listener is reset at each bind with the current note. The color parse that
        // follows has no try block, so a getBgColor() string that Color.parseColor cannot read
        // throws out of the bind.
        View itemView = holder.itemView;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // While the listener is left at its null default, taps do nothing.
                Function1<Note, Unit> listener = NoteColorAdapter.this.onNoteClick;
                if (listener != null) {
                    listener.invoke(note);
                }
            }
        });
        ((ImageView) itemView.findViewById(R.id.ivNoteColor)).setBackgroundColor(Color.parseColor(note.getBgColor()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type inflates item_color, and the view goes in as both holder arguments.
        View view = UtilsKt.inflate(parent, R.layout.item_color);
        return new NoteColorViewHolder(view, view);
    }
}

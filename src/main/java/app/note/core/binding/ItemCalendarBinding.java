package app.note.core.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NoteListBinding;

/**
 * The calendar day cell's binding (layout item_calendar) under the name the calendar uses;
 * NoteListBinding finds the two views.
 */
public final class ItemCalendarBinding {

    public final TextView exOneDayText;

    public final RecyclerView rvNote;

    private ItemCalendarBinding(NoteListBinding binding) {
        this.exOneDayText = binding.oneDayText;
        this.rvNote = binding.noteList;
    }

    public static ItemCalendarBinding bind(View rootView) {
        return new ItemCalendarBinding(NoteListBinding.bind(rootView));
    }
}

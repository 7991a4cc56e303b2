package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.colornote.widget.R;

/**
 * Binds the two required child views of a note list layout and fails fast if either one is
 * missing.
 */
@SuppressWarnings("unused")
public final class NoteListBinding {

    public final TextView oneDayText;

    public final RecyclerView noteList;

    public NoteListBinding(LinearLayout rootView, TextView oneDayText,
                           RecyclerView noteList) {
        this.oneDayText = oneDayText;
        this.noteList = noteList;
    }

    public static NoteListBinding bind(View rootView) {
        int id;
        // id always holds the view being looked up, so the error message names the first view that
        // was not found.
        missingId:
        {
            id = R.id.exOneDayText;
            TextView oneDayText = rootView.findViewById(R.id.exOneDayText);
            if (oneDayText != null) {
                id = R.id.rv_note;
                RecyclerView noteList = rootView.findViewById(R.id.rv_note);
                if (noteList != null) {
                    // The root is cast to LinearLayout, so this binding works only on layouts
                    // whose root is a LinearLayout.
                    return new NoteListBinding((LinearLayout) rootView, oneDayText, noteList);
                }
            }
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}

/*
 * Looks up the day label and the note list by id and builds the binding only when both are found;
 * otherwise it throws, naming the first id that is missing.
 */
package app.note.core.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.colornote.widget.R;

/**
 * The calendar day cell's binding (layout item_calendar): binds its two required child views and
 * fails fast if either one is missing.
 */
@SuppressWarnings("unused")
public final class ItemCalendarBinding {

    public final TextView exOneDayText;

    public final RecyclerView rvNote;

    public ItemCalendarBinding(LinearLayout rootView, TextView exOneDayText,
                           RecyclerView rvNote) {
        this.exOneDayText = exOneDayText;
        this.rvNote = rvNote;
    }

    /**
     * Lookups run in layout order, and id always holds the id being tried, so the error names the
     * first view that is absent.
     */
    public static ItemCalendarBinding bind(View rootView) {
        int id;
        // A break out of this labelled block skips the return and falls through to the error path,
        // so the code needs only one throw.
        missingId:
        {
            id = R.id.exOneDayText;
            TextView exOneDayText = rootView.findViewById(R.id.exOneDayText);
            if (exOneDayText != null) {
                id = R.id.rv_note;
                RecyclerView rvNote = rootView.findViewById(R.id.rv_note);
                if (rvNote != null) {
                    // The cast assumes the root is a LinearLayout; any other root type throws
                    // ClassCastException.
                    return new ItemCalendarBinding((LinearLayout) rootView, exOneDayText, rvNote);
                }
            }
            break missingId;
        }
        // Turns the int id into its "package:id/name" form, for example ending in "id/rv_note".
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

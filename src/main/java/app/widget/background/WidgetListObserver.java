/*
 * Observer callback for the widget activity's note list. It shows or hides the empty-state image
 * depending on whether the list has notes, then hands the list to the activity's NoteAdapter.
 */
package app.widget.background;

import android.widget.ImageView;

import app.core.adapter.NoteAdapter;
import app.util.UtilsKt;

import com.priberio.note.ui.widget.WidgetActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WidgetListObserver extends Lambda implements Function1 {
    public WidgetListObserver(WidgetActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * The list is passed to submitList as received, even when null, after the image state is set.
     */
    @Override
    public Object invoke(Object value) {
        List notes = (List) value;
        // A null list counts as empty, so the image shows for both null and zero notes.
        if (notes != null && !notes.isEmpty()) {
            ImageView emptyImage = (ImageView) this.activity.findCachedViewById(com.priberio.colornote.widget.R.id.imageEmpty);
            UtilsKt.hide(emptyImage);
        } else {
            ImageView emptyImage = (ImageView) this.activity.findCachedViewById(com.priberio.colornote.widget.R.id.imageEmpty);
            UtilsKt.show(emptyImage);
        }

        ((NoteAdapter) this.activity.adapter.getValue()).submitList(notes);
        return Unit.INSTANCE;
    }

    public final WidgetActivity activity;
}

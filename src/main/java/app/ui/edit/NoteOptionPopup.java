/*
 * Inflates the note option layout and wraps it in a focusable PopupWindow that is 100sdp wide and
 * as tall as its content. The constructor keeps references to the pin and widget icons and labels
 * so callers can change them after creation, and stores the window that getPopupWindow returns.
 */
package app.ui.edit;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priberio.colornote.widget.R;

import kotlin.jvm.internal.Intrinsics;

public final class NoteOptionPopup {
    public final Context context;
    public ImageView pinIcon;
    public TextView pinText;
    public ImageView widgetIcon;
    public TextView widgetText;
    public PopupWindow popupWindow;


    public NoteOptionPopup(final Context context) {
        this.context = context;
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the size of the window comes from the PopupWindow arguments
        // below.
        final View view = inflater.inflate(R.layout.item_note_option, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        final ImageView imagePin = view.findViewById(R.id.imagePin);
        Intrinsics.checkNotNullExpressionValue(imagePin, "view.imagePin");
        pinIcon = imagePin;
        final TextView textView = view.findViewById(R.id.pin);
        Intrinsics.checkNotNullExpressionValue(textView, "view.pin");
        pinText = textView;
        final ImageView imageWidget = view.findViewById(R.id.imageWidget);
        Intrinsics.checkNotNullExpressionValue(imageWidget, "view.imageWidget");
        widgetIcon = imageWidget;
        final TextView widget = view.findViewById(R.id.widget);
        Intrinsics.checkNotNullExpressionValue(widget, "view.widget");
        widgetText = widget;
        final Resources resources = context.getResources();
        final int width = (int) resources.getDimension(R.dimen._100sdp);
        // The final true makes the window focusable, so it receives key input while it is shown.
        final PopupWindow popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The field is still null at this point in the constructor, so the new window is always
        // stored.
        if (this.popupWindow == null) {
            this.popupWindow = popupWindow;
        }
    }

    public final PopupWindow getPopupWindow() {
        final PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            return popupWindow;
        } else {
            // Throws UninitializedPropertyAccessException when the field is null; the throw on the
            // next line is never reached because this call always throws.
            Intrinsics.throwUninitializedPropertyAccessException("mPopUpWindows");
            throw null;
        }
    }
}

/*
 * Click listener for the widget activity that treats a click like the back key. It sends the click
 * to the activity's OnBackPressedDispatcher, so registered back callbacks run before any default
 * back handling.
 */
package app.widget.background;

import android.view.View;

import com.priberio.note.ui.widget.WidgetActivity;

public final class WidgetCheckClickListener implements View.OnClickListener {
    public WidgetCheckClickListener(WidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    public final WidgetActivity activity;
}

/*
 * Keeps the main screen's add and menu toggle buttons from being open together. Checking one shows
 * its panel and unchecks the other; unchecking one hides its panel. Id 0 handles the add button
 * and id 1 the menu button, and any other id throws when the state changes.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import app.util.UtilsKt;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.main.MainFragment;

public final class MainToolsToggleListener
implements CompoundButton.OnCheckedChangeListener {
    public MainToolsToggleListener(int id, MainFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        switch (id) {
            case 1: onMenuToggled(buttonView, isChecked); return;
            case 0: onAddToggled(buttonView, isChecked); return;
            default: throw null;
        }
    }

    public void onAddToggled(CompoundButton cb, boolean isChecked) {
        if (isChecked) {
            UtilsKt.show(fragment.findCachedView(R.id.addStringAndCheckBox));
            ToggleButton menu = (ToggleButton) fragment.findCachedView(R.id.menu);
            // setChecked fires the menu button's own listener only if its state actually changes,
            // so unchecking an already-unchecked menu does nothing more.
            menu.setChecked(false);
        } else {
            UtilsKt.hide(fragment.findCachedView(R.id.addStringAndCheckBox));
        }
    }

    public void onMenuToggled(CompoundButton cb, boolean isChecked) {
        if (isChecked) {
            UtilsKt.show(fragment.findCachedView(R.id.toolsConstrain));
            ToggleButton add = (ToggleButton) fragment.findCachedView(R.id.add);
            // This is the mirror of onAddToggled: opening the tools panel closes the add toggle.
            add.setChecked(false);
        } else {
            UtilsKt.hide(fragment.findCachedView(R.id.toolsConstrain));
        }
    }

    public final int id;
    public final MainFragment fragment;
}

package app.note.setting.tabs;

import android.graphics.drawable.GradientDrawable;

import com.priberio.note.ui.main.setting.EditTabMenuDialog;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Colour picker callback that previews the chosen colour on the tab border and stores it on the
 * dialog.
 */
public final class TabColorListener extends ColorPickerPopup.ColorPickerObserver {
    public final EditTabMenuDialog dialog;
    public final GradientDrawable b;

    public TabColorListener(EditTabMenuDialog editTabMenuDialog, GradientDrawable gradientDrawable) {
        this.dialog = editTabMenuDialog;
        this.b = gradientDrawable;
    }

    @Override // ColorPickerPopup.ColorPickerObserver
    public void onColorPicked(int i) {
        this.b.setStroke(3, i);
        // Formats the colour as six uppercase hex digits, e.g. 0xFF336699 becomes "#FF336699".
        String format = String.format("#%06X", Integer.valueOf(i));
        this.dialog.setBorderColor(format);
    }
}

/*
 * Receives the color chosen in the picker popup of the edit tab dialog, paints it on the border
 * drawable, and passes it to the dialog as hex text.
 */
package app.note.setting.tabs;

import android.graphics.drawable.GradientDrawable;

import com.priberio.note.ui.main.setting.EditTabMenuDialog;

import top.defaults.colorpicker.ColorPickerPopup;

public final class TabColorListener extends ColorPickerPopup.ColorPickerObserver {
    public final EditTabMenuDialog dialog;
    public final GradientDrawable border;

    public TabColorListener(EditTabMenuDialog editTabMenuDialog, GradientDrawable gradientDrawable) {
        this.dialog = editTabMenuDialog;
        this.border = gradientDrawable;
    }

    @Override // ColorPickerPopup.ColorPickerObserver
    public void onColorPicked(int color) {
        // The stroke width of 3 is in pixels.
        this.border.setStroke(3, color);
        // %06X pads to at least six hex digits. 0x00FF00 becomes #00FF00, but a color with a
        // nonzero alpha byte, such as 0xFFFF0000, prints all eight digits as #FFFF0000.
        String hex = String.format("#%06X", Integer.valueOf(color));
        this.dialog.setBorderColor(hex);
    }
}

/*
 * Receives the colour chosen in the colour picker popup, paints the editor's note item with it,
 * darkens the top strip, and stores the colour in the view model as a hex string.
 */
package app.ui.edit;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.edit.EditViewModel;
import com.priberio.note.ui.edit.EditorFragment;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import top.defaults.colorpicker.ColorPickerPopup;

public final class NoteColorListener extends ColorPickerPopup.ColorPickerObserver {
    public final EditorFragment fragment;

    public NoteColorListener(EditorFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onColorPicked(int color) {
        fragment.findNoteView(R.id.noteItem).setBackgroundColor(color);
        // The top background gets the picked colour blended 20% toward black.
        View noteItem = fragment.findNoteView(R.id.noteItem);
        Intrinsics.checkNotNullExpressionValue(noteItem, "noteItem");
        ((ImageView)noteItem.findViewById(R.id.topBackground)).setBackgroundColor(ColorUtils.blendARGB(color, Color.BLACK, 0.2F));
        EditViewModel model = fragment.getViewModel();
        String format = "#%06X";
        // Masking with 0xFFFFFF drops alpha, so the stored hex always has six digits; for example
        // 0x80FF8800 becomes #FF8800.
        Object[] args = new Object[]{16777215 & color};
        String hex = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(hex, "java.lang.String.format(format, *args)");
        model.updateColor(hex);
    }
}

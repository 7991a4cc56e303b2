/*
 * Seek-bar listener for the font editing screen. It turns the bar's progress into a text size,
 * stores it on the fragment and applies it to the example text field at once.
 */
package app.setting.background;

import android.widget.EditText;
import android.widget.SeekBar;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.setting.EditFontFragment;

public final class EditFontSizeListener implements SeekBar.OnSeekBarChangeListener {
    public EditFontSizeListener(EditFontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditFontFragment editFontFragment = this.fragment;
        // The seek bar starts at a text size of 12
        editFontFragment.fontSize = (float) progress + 12.0F;
        EditText example = (EditText) editFontFragment.findCachedViewById(R.id.edExample);
        // setTextSize(float) reads the value as sp, so a progress of 8 shows the example at 20sp.
        example.setTextSize(fragment.fontSize);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final EditFontFragment fragment;
}

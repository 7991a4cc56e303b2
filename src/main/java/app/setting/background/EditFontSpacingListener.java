/*
 * Seek-bar listener for the font editing screen. It turns progress into extra line spacing, stores
 * it in the fragment's fontSpacing and previews it on the example text field.
 */
package app.setting.background;

import android.widget.EditText;
import android.widget.SeekBar;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.setting.EditFontFragment;

public final class EditFontSpacingListener implements SeekBar.OnSeekBarChangeListener {
    public EditFontSpacingListener(EditFontFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * setLineSpacing adds that amount in pixels to each line, with the multiplier kept at 1.0, so
     * a progress of 3 adds 8 pixels.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EditFontFragment editFontFragment = this.fragment;
        // The seek bar starts at an extra line spacing of 5
        editFontFragment.fontSpacing = (float) progress + 5.0F;
        ((EditText) editFontFragment.findCachedViewById(R.id.edExample)).setLineSpacing(fragment.fontSpacing, 1.0F);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final EditFontFragment fragment;
}

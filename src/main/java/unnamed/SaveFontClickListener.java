/*
 * Handles the two buttons on the font settings screen. Mode 0 leaves without saving, mode 1 first
 * writes the fragment's current font, size and spacing to the setting preferences and then leaves
 * the same way, and any other mode throws.
 */
package unnamed;

import android.view.View;

import app.data.AppPreferences;
import com.priberio.note.ui.setting.EditFontFragment;

public final class SaveFontClickListener implements View.OnClickListener {
   public final int mode;
   public final EditFontFragment target;

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            throw null;
         } else {
            // Stores the chosen font, size and spacing, then leaves the screen
            AppPreferences prefs = this.target.getSettingPref();
            String value = this.target.currentFont;
            prefs.putString("key_font", value);
            prefs = this.target.getSettingPref();
            float number = this.target.fontSize;
            // Size and spacing are floats stored as strings (14.0 becomes "14.0"), so readers must
            // parse them back.
            value = String.valueOf(number);
            prefs.putString("key_font_size", value);
            prefs = this.target.getSettingPref();
            number = this.target.fontSpacing;
            value = String.valueOf(number);
            prefs.putString("key_font_spacing", value);
            this.target.requireActivity().onBackPressed();
         }
      } else {
         this.target.requireActivity().onBackPressed();
      }
   }

   public SaveFontClickListener(int mode, EditFontFragment target) {
      this.mode = mode;
      this.target = target;
   }
}

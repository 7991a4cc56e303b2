package unnamed;

import android.view.View;

import app.data.AppPreferences;
import com.priberio.note.ui.setting.EditFontFragment;

/**
 * Mode 0 leaves without saving and mode 1 saves first; any other mode throws.
 */
public final class SaveFontClickListener implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            throw null;
         } else {
            // Stores the chosen font, size and spacing, then leaves the screen
            AppPreferences prefs = ((EditFontFragment)this.target).getSettingPref();
            // All three values are stored as strings, so whatever reads the size and spacing back
            // has to parse them as floats.
            String value = ((EditFontFragment)this.target).currentFont;
            prefs.putString("key_font", value);
            prefs = ((EditFontFragment)this.target).getSettingPref();
            float number = ((EditFontFragment)this.target).fontSize;
            value = String.valueOf(number);
            prefs.putString("key_font_size", value);
            prefs = ((EditFontFragment)this.target).getSettingPref();
            number = ((EditFontFragment)this.target).fontSpacing;
            value = String.valueOf(number);
            // The writes happen before the back press so they are in place when the previous
            // screen resumes.
            prefs.putString("key_font_spacing", value);
            ((EditFontFragment)this.target).requireActivity().onBackPressed();
         }
      } else {
         ((EditFontFragment)this.target).requireActivity().onBackPressed();
      }
   }

   public SaveFontClickListener(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }
}

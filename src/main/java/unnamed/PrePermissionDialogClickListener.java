package unnamed;

import android.view.View;

import com.araujo.jordan.excuseme.view.dialog.PrePermissionDialog;

/**
 * Modes 0 and 1 call channelAns on the target with true and false, and any other mode throws.
 */
public final class PrePermissionDialogClickListener implements View.OnClickListener {
   public final int mode;
   public final PrePermissionDialog target;

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            // throw null raises a NullPointerException, so a bad mode fails at the first click,
            // not when the listener is made.
            throw null;
         } else {
            this.target.channelAns(false);
         }
      } else {
         this.target.channelAns(true);
      }
   }

   public PrePermissionDialogClickListener(int mode, PrePermissionDialog target) {
      this.mode = mode;
      this.target = target;
   }
}

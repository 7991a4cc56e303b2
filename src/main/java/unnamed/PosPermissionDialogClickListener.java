package unnamed;

import android.view.View;

import com.araujo.jordan.excuseme.view.dialog.PosPermissionDialog;

/**
 * Modes 0 and 1 call channelAns on the target with true and false, and any other mode throws.
 */
public final class PosPermissionDialogClickListener implements View.OnClickListener {
   public final int mode;
   public final PosPermissionDialog target;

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

   public PosPermissionDialogClickListener(int mode, PosPermissionDialog target) {
      this.mode = mode;
      this.target = target;
   }
}

package unnamed;

import android.view.View;

import com.araujo.jordan.excuseme.view.dialog.PosPermissionDialog;

/**
 * Modes 0 and 1 call a() on the target with true and false, and any other mode throws.
 */
public final class OptionClickListener implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            throw null;
         } else {
            ((PosPermissionDialog)this.target).channelAns(false);
         }
      } else {
         ((PosPermissionDialog)this.target).channelAns(true);
      }
   }

   public OptionClickListener(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }
}

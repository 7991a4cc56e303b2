/*
 * Shows or hides the text of a password field on the forgot-password screen when a compound button
 * changes state. Mode 0 drives the new-password field and mode 1 drives the confirm-password
 * field; any other mode throws. Checked switches the field to plain text and unchecked switches it
 * back to a masked password. In both cases the selection read before the change is restored
 * afterward.
 */
package unnamed;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.auth.forgot.ForgotPassword;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final ForgotPassword target;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      int mode = this.mode;
      // The masked type is the default, and only the checked branches replace it with plain text.
      int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
      EditText field;
      int selectionStart;
      int selectionEnd;
      if(mode != 0) {
         if(mode != 1) {
            throw null;
         } else {
            if(checked) {
               field = (EditText)this.target.findCachedView(R.id.edtConfirmPassword);
               // The selection bounds are read before setInputType because changing the input type
               // can move the cursor; restoring them afterward keeps the caret where the user left
               // it.
               selectionStart = field.getSelectionStart();
               field = (EditText)this.target.findCachedView(R.id.edtConfirmPassword);
               selectionEnd = field.getSelectionEnd();
               field = (EditText)this.target.findCachedView(R.id.edtConfirmPassword);
               inputType = InputType.TYPE_CLASS_TEXT;
            } else {
               field = (EditText)this.target.findCachedView(R.id.edtConfirmPassword);
               selectionStart = field.getSelectionStart();
               field = (EditText)this.target.findCachedView(R.id.edtConfirmPassword);
               selectionEnd = field.getSelectionEnd();
               field = (EditText)this.target.findCachedView(R.id.edtConfirmPassword);
            }

            // Setting the input type and restoring the selection happen once, after the branch,
            // for both the checked and unchecked cases.
            field.setInputType(inputType);
            ((EditText)this.target.findCachedView(R.id.edtConfirmPassword)).setSelection(selectionStart, selectionEnd);
         }
      } else {
         if(checked) {
            field = (EditText)this.target.findCachedView(R.id.edtNewPassword);
            selectionStart = field.getSelectionStart();
            field = (EditText)this.target.findCachedView(R.id.edtNewPassword);
            selectionEnd = field.getSelectionEnd();
            field = (EditText)this.target.findCachedView(R.id.edtNewPassword);
            inputType = InputType.TYPE_CLASS_TEXT;
         } else {
            field = (EditText)this.target.findCachedView(R.id.edtNewPassword);
            selectionStart = field.getSelectionStart();
            field = (EditText)this.target.findCachedView(R.id.edtNewPassword);
            selectionEnd = field.getSelectionEnd();
            field = (EditText)this.target.findCachedView(R.id.edtNewPassword);
         }

         // For example, a selection from 2 to 5 before unchecking is reapplied as 2 to 5 after the
         // field is masked again.
         field.setInputType(inputType);
         ((EditText)this.target.findCachedView(R.id.edtNewPassword)).setSelection(selectionStart, selectionEnd);
      }
   }

   public PasswordVisibilityListener(int mode, ForgotPassword target) {
      this.mode = mode;
      this.target = target;
   }
}

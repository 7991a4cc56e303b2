/*
 * Switches the login fragment's password field between shown and masked text when the visibility
 * toggle changes, while keeping the cursor or selection where it was.
 */
package app.ui.auth;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.auth.LoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordVisibilityListener implements android.widget.CompoundButton.OnCheckedChangeListener {
  public final LoginFragment loginFragment;

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The selection is read before setInputType is called, so the same range can be put back after
    // the type change.
    int selectionStart;
    int selectionEnd;
    EditText password;
    int inputType;
    // Checked means plain text; unchecked adds the password variation, which masks the characters.
    if (isChecked) {
      EditText startText = (EditText) loginFragment.findCachedView(R.id.edtPassword);
      Intrinsics.checkNotNullExpressionValue(startText, "edtPassword");
      selectionStart = startText.getSelectionStart();
      EditText endText = (EditText) loginFragment.findCachedView(R.id.edtPassword);
      Intrinsics.checkNotNullExpressionValue(endText, "edtPassword");
      selectionEnd = endText.getSelectionEnd();
      password = (EditText) loginFragment.findCachedView(R.id.edtPassword);
      Intrinsics.checkNotNullExpressionValue(password, "edtPassword");
      inputType = InputType.TYPE_CLASS_TEXT;
    } else {
      EditText startText = (EditText) loginFragment.findCachedView(R.id.edtPassword);
      Intrinsics.checkNotNullExpressionValue(startText, "edtPassword");
      selectionStart = startText.getSelectionStart();
      EditText endText = (EditText) loginFragment.findCachedView(R.id.edtPassword);
      Intrinsics.checkNotNullExpressionValue(endText, "edtPassword");
      selectionEnd = endText.getSelectionEnd();
      password = (EditText) loginFragment.findCachedView(R.id.edtPassword);
      Intrinsics.checkNotNullExpressionValue(password, "edtPassword");
      inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
    // Applying the type first and restoring the saved range second keeps a selection such as 2 to
    // 6 at 2 to 6 after the toggle.
    password.setInputType(inputType);
    ((EditText) loginFragment.findCachedView(R.id.edtPassword)).setSelection(selectionStart, selectionEnd);
  }

  public PasswordVisibilityListener(LoginFragment loginFragment) {
    this.loginFragment = loginFragment;
  }
}

/*
 * Shows or masks the sign-up screen's password and confirm-password text when their toggles
 * change: checked shows plain text, unchecked masks it. Id 0 drives the password field and id 1
 * the confirm field, and any other id throws on change.
 */
package unnamed;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.auth.SignUpFragment;

public final class SignUpPasswordToggleListener
implements CompoundButton.OnCheckedChangeListener {
    public SignUpPasswordToggleListener(int id, SignUpFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        switch (id) {
            case 1: toggleConfirmPassword(buttonView, isChecked); return;
            case 0: togglePassword(buttonView, isChecked); return;
            default: throw null;
        }
    }

    void togglePassword(CompoundButton buttonView,
            boolean isChecked) {
        // Masked is the starting value; a checked toggle replaces it with plain TYPE_CLASS_TEXT,
        // which drops the password variation.
        int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        if (isChecked) {
            inputType = InputType.TYPE_CLASS_TEXT;
        }
        EditText edtPassword = 
            (EditText) fragment.findCachedView(R.id.edtPassword);
        // The selection is saved before setInputType and restored after it, because changing the
        // input type can move the cursor. Without this, the caret could jump while the user is
        // typing.
        int selectionStart = edtPassword.getSelectionStart();
        int selectionEnd = edtPassword.getSelectionEnd();
        edtPassword.setInputType(inputType);
        ((EditText) fragment.findCachedView(R.id.edtPassword))
                    .setSelection(selectionStart,selectionEnd);
    }

    void toggleConfirmPassword(CompoundButton buttonView,
            boolean isChecked) {
        // Same steps as togglePassword, applied to the confirm field, with its selection kept the
        // same way.
        int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        if (isChecked) {
            inputType = InputType.TYPE_CLASS_TEXT;
        }
        EditText edtConfirmPassword = 
            (EditText) fragment.findCachedView(R.id.edtConfirmPassword);
        int selectionStart = edtConfirmPassword.getSelectionStart();
        int selectionEnd = edtConfirmPassword.getSelectionEnd();
        edtConfirmPassword.setInputType(inputType);
        ((EditText) fragment.findCachedView(R.id.edtConfirmPassword))
                    .setSelection(selectionStart,selectionEnd);
    }

    public final int id;
    public final SignUpFragment fragment;
}

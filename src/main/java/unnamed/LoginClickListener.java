package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import app.ui.auth.LoginContinuation;
import com.app.notes.util.CoroutineUtilsKt;
import com.priberio.colornote.widget.R;
import com.priberio.note.ui.auth.AuthViewModel;
import com.priberio.note.ui.auth.LoginFragment;

/**
 * Mode 0 starts Google sign-in, 1 does an email login and 2 fires the view model's event trigger.
 * Any other mode throws.
 */
public final class LoginClickListener implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            if(mode != 2) {
               throw null;
            } else {
               LoginFragment fragment = (LoginFragment)this.target;
               int initialTab = LoginFragment.INITIAL_TAB;
               ((com.haitrvn.htlivedata.SingleLiveEvent)fragment.getViewModel().getEventTrigger()).postValue(Boolean.TRUE);
            }
         } else {
            EditText emailField = (EditText)((LoginFragment)this.target).findCachedView(R.id.edtEmail);
            boolean emailValid = CoroutineUtilsKt.isValidEmail(emailField.getText().toString());
            Context context;
            int messageId;
            // The email is checked before the password, so only the first failing check gets
            // reported.
            if(!emailValid) {
               context = ((LoginFragment)this.target).requireContext();
               messageId = R.string.email_is_not_valid;
            } else {
               EditText passwordField = (EditText)((LoginFragment)this.target).findCachedView(R.id.edtPassword);
               int length = passwordField.getText().toString().length();
               LoginFragment fragment = (LoginFragment)this.target;
               // The password length is compared with the fragment's pageLimit, while the shown
               // message asks for at least 5 characters.
               if(length >= fragment.pageLimit) {
                  AuthViewModel viewModel = fragment.getViewModel();
                  EditText input = (EditText)((LoginFragment)this.target).findCachedView(R.id.edtEmail);
                  String email = input.getText().toString();
                  input = (EditText)((LoginFragment)this.target).findCachedView(R.id.edtPassword);
                  String password = input.getText().toString();
                  CoroutineUtilsKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new LoginContinuation(viewModel, email, password, null), 3, null);
                  // The return skips the error toast that both failure paths share below.
                  return;
               }

               context = fragment.requireContext();
               messageId = R.string.password_at_least_5_characters;
            }

            es.dmoral.toasty.Toasty.error(context, context.getString(messageId), 0, true).show();
         }
      } else {
         LoginFragment fragment = (LoginFragment)this.target;
         // The intent comes from googleSignInIntent, and its result comes back through
         // signInLauncher.
         fragment.signInLauncher.launch((Intent)fragment.googleSignInIntent.getValue(), null);
      }
   }

   public LoginClickListener(int mode, Object target) {
      this.mode = mode;
      this.target = target;
   }
}

/*
 * Handles the login screen's three buttons, chosen by the mode fixed at construction. Mode 0
 * launches the fragment's sign-in intent through its activity-result launcher, and mode 2 posts
 * true to the view model's event trigger. Mode 1 checks the email and then the password length,
 * and shows an error toast for the first check that fails. Only when both checks pass does it
 * start a login coroutine in the view model's scope. Other modes throw.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.ui.auth.LoginContinuation;
import com.app.notes.util.NoteUtilsKt;
import com.haitrvn.htlivedata.SingleLiveEvent;
import com.priberio.colornote.widget.R;
import com.priberio.note.ui.auth.AuthViewModel;
import com.priberio.note.ui.auth.LoginFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import es.dmoral.toasty.Toasty;

public final class LoginClickListener implements View.OnClickListener {
   public final int mode;
   public final LoginFragment target;

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            if(mode != 2) {
               throw null;
            } else {
               ((SingleLiveEvent)this.target.getViewModel().getEventTrigger()).postValue(Boolean.TRUE);
            }
         } else {
            EditText emailField = (EditText)this.target.findCachedView(R.id.edtEmail);
            // The email is checked first, so when both fields are wrong only the email message is
            // shown.
            boolean emailValid = NoteUtilsKt.isValidEmail(emailField.getText().toString());
            Context context;
            int messageId;
            if(!emailValid) {
               context = this.target.requireContext();
               messageId = R.string.email_is_not_valid;
            } else {
               EditText passwordField = (EditText)this.target.findCachedView(R.id.edtPassword);
               int length = passwordField.getText().toString().length();
               LoginFragment fragment = this.target;
               // The minimum password length is the fragment's pageLimit field; with a limit of 5,
               // for example, a four-character password falls through to the error toast.
               if(length >= fragment.pageLimit) {
                  AuthViewModel viewModel = fragment.getViewModel();
                  // Email and password are read again from the views and handed to
                  // LoginContinuation, which runs in the view model's scope, so it is cancelled
                  // with the view model rather than the view.
                  EditText input = (EditText)this.target.findCachedView(R.id.edtEmail);
                  String email = input.getText().toString();
                  input = (EditText)this.target.findCachedView(R.id.edtPassword);
                  String password = input.getText().toString();
                  BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginContinuation(viewModel, email, password, null));
                  // Returning here skips the shared error toast below.
                  return;
               }

               context = fragment.requireContext();
               messageId = R.string.password_at_least_5_characters;
            }

            Toasty.error(context, context.getString(messageId), Toast.LENGTH_SHORT, true).show();
         }
      } else {
         LoginFragment fragment = this.target;
         fragment.signInLauncher.launch(fragment.googleSignInIntent.getValue(), null);
      }
   }

   public LoginClickListener(int mode, LoginFragment target) {
      this.mode = mode;
      this.target = target;
   }
}

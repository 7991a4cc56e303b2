/*
 * Handles the two buttons of the forgot-password screen. The reset button has two steps, and its
 * current label decides which one runs. While it shows the send-code text, it launches
 * ResetCodeCoroutine with the entered email. With any other label, it checks the new-password and
 * confirm fields in turn, and only when all checks pass does it launch ForgotPasswordCoroutine
 * with the email, code and new password. Both coroutines run in the ForgotViewModel's
 * viewModelScope, and all views are looked up through the fragment's findCachedView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.forgot.tasks.ForgotPasswordCoroutine;
import app.auth.forgot.tasks.ResetCodeCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.auth.forgot.ForgotPassword;
import com.priberio.note.ui.auth.forgot.ForgotViewModel;

import es.dmoral.toasty.Toasty;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Id 0 goes back and id 1 runs the button's current step.
 */
public final class ForgotPasswordClickListener
implements View.OnClickListener {
    public ForgotPasswordClickListener(int id, ForgotPassword fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any id other than 0 or 1 reaches throw null and fails with a NullPointerException when
        // clicked.
        switch (id) {
            case 1: changePassword(view); return;
            case 0: goBack(view); return;
            default: throw null;
        }
     }

    public void goBack(View v) {
        // The up target comes from the fragment's NavController and its nav graph.
        NavHostFragment.findNavController(
            fragment).navigateUp();
    }

    public void changePassword(View view) {
        Button btnChangePassword = (Button) fragment.findCachedView(R.id.btnChangePassword);
        CharSequence text = btnChangePassword.getText();
        // the button first sends the code, then submits the new password
        if (Intrinsics.areEqual(text, fragment.getString(R.string.send_code_to_email))
        ) {
            // The email is passed exactly as typed; this method does no check on it before
            // launching.
            ForgotViewModel vm = fragment.getViewModel();
            EditText edt = (EditText) fragment.findCachedView(R.id.edtEmail);
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ResetCodeCoroutine(vm, edt.getText().toString(), null));
        }
        else {
            // ctx and toast are filled by whichever check fails first. Every failing path falls
            // through to the single Toasty.error call at the end, and the success path returns
            // before reaching it.
            String toast;
            Context ctx;
            int resId;
            EditText edtNewPassword = (EditText) fragment.findCachedView(R.id.edtNewPassword);
            String pass = edtNewPassword.getText().toString(); 
            // isBlank treats whitespace-only input as empty, so "   " reports password_is_required
            // rather than a length error.
            if (StringsKt.isBlank(pass)) {
                edtNewPassword = (EditText) fragment.findCachedView(R.id.edtNewPassword);
                edtNewPassword.requestFocus();
                ctx = fragment.requireContext();
                resId = R.string.password_is_required;
                toast = ctx.getString(resId);
            }
            else{
                edtNewPassword = (EditText) fragment.findCachedView(R.id.edtNewPassword);
                String newPassword = edtNewPassword.getText().toString();
                // Length is compared with the fragment's codeLength and counts every character,
                // spaces included. If codeLength were 5, "abcd" (4) would fail and "abcde" (5)
                // would pass.
                if (newPassword.length() < fragment.codeLength) {
                    edtNewPassword = (EditText) fragment.findCachedView(R.id.edtNewPassword);
                    edtNewPassword.requestFocus();
                    edtNewPassword = (EditText) fragment.findCachedView(R.id.edtNewPassword);
                    // Placing the selection at the text length puts the cursor after the last
                    // character, so the user can keep typing where they stopped.
                    edtNewPassword.setSelection(edtNewPassword.length());
                    ctx = fragment.requireContext();
                    resId = R.string.password_at_least_5_characters;
                    toast = ctx.getString(resId);
                }
                else{
                    EditText edtConfirmPassword = (EditText) fragment.findCachedView(R.id.edtConfirmPassword);
                    pass = edtConfirmPassword.getText().toString(); 
                    // The confirm field gets the same blank test, so an empty confirm entry is
                    // reported before any length or match check.
                    if (StringsKt.isBlank(pass)) {
                        edtConfirmPassword = (EditText) fragment.findCachedView(R.id.edtConfirmPassword);
                        edtConfirmPassword.requestFocus();
                        ctx = fragment.requireContext();
                        resId = R.string.confirm_password_is_required;
                        toast = ctx.getString(resId);
                    }
                    else{
                        edtConfirmPassword = (EditText) fragment.findCachedView(R.id.edtConfirmPassword);
                        String confirmPassword = edtConfirmPassword.getText().toString();
                        // A short confirm entry is reported here, before the two fields are
                        // compared.
                        if (confirmPassword.length() < fragment.codeLength) {
                            edtConfirmPassword = (EditText) fragment.findCachedView(R.id.edtConfirmPassword);
                            edtConfirmPassword.requestFocus();
                            edtConfirmPassword = (EditText) fragment.findCachedView(R.id.edtConfirmPassword);
                            edtConfirmPassword.setSelection(edtConfirmPassword.length());
                            ctx = fragment.requireContext();
                            resId = R.string.password_at_least_5_characters;
                            toast = ctx.getString(resId);
                        }
                        else{
                            edtConfirmPassword = (EditText) fragment.findCachedView(R.id.edtConfirmPassword);
                            pass = edtConfirmPassword.getText().toString();
                            edtNewPassword = (EditText) fragment.findCachedView(R.id.edtNewPassword);
                            // The comparison is exact and case-sensitive, with no trimming:
                            // "Secret1" and "secret1" do not match, and neither do "abcde" and
                            // "abcde ".
                            boolean notConfirmPassword = !Intrinsics.areEqual(
                                pass, edtNewPassword.getText().toString());
                            if (notConfirmPassword) {
                                edtConfirmPassword = (EditText) fragment.findCachedView(R.id.edtConfirmPassword);
                                edtConfirmPassword.requestFocus();
                                edtConfirmPassword = (EditText) fragment.findCachedView(R.id.edtConfirmPassword);
                                edtConfirmPassword.setSelection(edtConfirmPassword.length());
                                ctx = fragment.requireContext();
                                resId = R.string.password_and_confirm_password_not_match;
                                toast = ctx.getString(resId);
                            }
                            else{
                                // All checks passed, so the fields are read again and handed to
                                // ForgotPasswordCoroutine. The return below skips the error toast.
                                ForgotViewModel vm = fragment.getViewModel();
                                EditText edtEmail = (EditText) fragment.findCachedView(R.id.edtEmail);
                                String email = edtEmail.getText().toString();
                                EditText edtCode = (EditText) fragment.findCachedView(R.id.edtCode);
                                String key = edtCode.getText().toString();
                                EditText edtPassword = (EditText) fragment.findCachedView(R.id.edtNewPassword);
                                String password = edtPassword.getText().toString();
                                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new ForgotPasswordCoroutine(vm, email, key, password, null));
                                return;
                            }
                        }
                    }
                }
            }
            // Shows a short error-styled toast; the final true asks Toasty to include its icon.
            Toasty.error(ctx, toast, Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * 0 selects going back and 1 selects the reset flow; the value never changes.
     */
    public final int id;
    /**
     * Source of the view model, the string resources, codeLength and every view this listener
     * reads.
     */
    public final ForgotPassword fragment;
}

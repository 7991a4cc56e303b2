/*
 * Validates the old, new and confirmation password fields when the button is clicked. If every
 * check passes, it launches a password-change coroutine in the activity-scoped AuthViewModel's
 * scope; otherwise it focuses the failing field and shows an error toast. setupObservers handles
 * the result: success shows a toast and navigates up, and an error shows the string resource the
 * view model emits. Views are found through an id cache that is emptied in onDestroyView and
 * onFragmentReady, so lookups after a view rebuild go to the new hierarchy.
 */
package com.priberio.note.ui.auth;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.common.extensions.livedata.LiveDataExtensionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.base.BaseNavFragment;
import app.ui.auth.ChangePasswordContinuation;
import app.util.livedata.EventLiveData;

import com.priberio.colornote.widget.R;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class ChangePasswordFragment extends BaseNavFragment {
    /**
     * Minimum accepted length for each of the three fields, counted in raw characters including
     * spaces: 4 characters is rejected, 5 is accepted.
     */
    public final int minPasswordLength = 5;
    /**
     * The two providers take the store and factory from the hosting activity, so this view model
     * outlives the fragment and is shared with anything else scoped the same way; it is created on
     * the first getValue().
     */
    public final Lazy authViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AuthViewModel.class), new ViewModelStoreProvider(this), new ActivityProvider(this));
    /**
     * Maps a view id to the view found under getView(); stays null until the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void setupObservers() {
        EventLiveData successEvent = ((AuthViewModel) this.authViewModel.getValue()).getSuccessEvent();
        // Observing with the view's lifecycle owner stops delivery when the view is destroyed,
        // even though the fragment itself may live on.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        LiveDataExtensionsKt.observeError(successEvent.observeEvent(viewLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                Toasty.success(ChangePasswordFragment.this.requireContext(), ChangePasswordFragment.this.requireContext().getString(R.string.change_password_success), Toast.LENGTH_SHORT, true).show();
                // Success leaves this screen by popping back to the previous destination.
                NavHostFragment.findNavController(ChangePasswordFragment.this).navigateUp();
            }
        }), new Observer<Integer>() {
            @Override
            public void onChanged(Integer messageId) {
                // The error observer receives a string resource id; a null id shows nothing.
                if (messageId != null) {
                    Toasty.error(ChangePasswordFragment.this.requireContext(), ChangePasswordFragment.this.requireContext().getString(messageId.intValue()), Toast.LENGTH_SHORT, true).show();
                }
            }
        });
    }

    /**
     * On a cache miss, looks the id up under the fragment's root view and caches the result.
     * Returns null when there is no root view, that is before the view exists or after it is
     * destroyed. A lookup that finds nothing stores null, which reads as a miss, so later calls
     * search again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onFragmentReady() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            // Empties the cache so views are looked up fresh.
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, a view rebuilt after returning from the back stack would get views from
        // the destroyed hierarchy.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public ChangePasswordFragment() {
        // The layout goes to the base constructor, which the cached lookups then search.
        super(R.layout.fragment_change_password);
    }

    @Override
    public void setupViews() {
        // Checks run in a fixed order and stop at the first failure: old blank, old short, new
        // blank, new short, confirm blank, confirm short, then mismatch. The failing check picks
        // the field to focus and the toast text; only full success returns early without a toast.
        findCachedViewById(R.id.btnChangePassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditText oldPasswordText = (EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtOldPassword);
                Context context;
                int messageId;
                String message;
                // isBlank treats whitespace-only text as empty, while the length checks below
                // count whitespace: six spaces fail here, but " ab  " (five characters) passes the
                // length check.
                if (!StringsKt.isBlank(oldPasswordText.getText().toString())) {
                    EditText oldPasswordLengthText = (EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtOldPassword);
                    int oldPasswordLength = oldPasswordLengthText.getText().toString().length();
                    ChangePasswordFragment fragment = ChangePasswordFragment.this;
                    EditText selectedText;
                    View selectedView;
                    // Too short an old password goes to the final else branch, which focuses the
                    // old-password field.
                    if (oldPasswordLength >= fragment.minPasswordLength) {
                        EditText passwordText = (EditText) fragment.findCachedViewById(R.id.edtPassword);
                        if (StringsKt.isBlank(passwordText.getText().toString())) {
                            ChangePasswordFragment.this.findCachedViewById(R.id.edtPassword).requestFocus();
                            context = ChangePasswordFragment.this.requireContext();
                            messageId = R.string.password_is_required;
                            message = context.getString(messageId);
                        } else {
                            EditText passwordLengthText = (EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtPassword);
                            int passwordLength = passwordLengthText.getText().toString().length();
                            ChangePasswordFragment passwordFragment = ChangePasswordFragment.this;
                            if (passwordLength < passwordFragment.minPasswordLength) {
                                passwordFragment.findCachedViewById(R.id.edtPassword).requestFocus();
                                ((EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtPassword))
                                        .setSelection(((EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtPassword)).length());
                                context = ChangePasswordFragment.this.requireContext();
                                message = context.getString(R.string.password_at_least_5_characters);
                            } else {
                                EditText confirmPasswordText = (EditText) passwordFragment.findCachedViewById(R.id.edtConfirmPassword);
                                if (StringsKt.isBlank(confirmPasswordText.getText().toString())) {
                                    ChangePasswordFragment.this.findCachedViewById(R.id.edtConfirmPassword).requestFocus();
                                    context = ChangePasswordFragment.this.requireContext();
                                    messageId = R.string.confirm_password_is_required;
                                    message = context.getString(messageId);
                                } else {
                                    EditText confirmPasswordLengthText = (EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtConfirmPassword);
                                    int confirmPasswordLength = confirmPasswordLengthText.getText().toString().length();
                                    ChangePasswordFragment confirmFragment = ChangePasswordFragment.this;
                                    if (confirmPasswordLength < confirmFragment.minPasswordLength) {
                                        confirmFragment.findCachedViewById(R.id.edtConfirmPassword).requestFocus();
                                        selectedText = (EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtConfirmPassword);
                                        selectedView = ChangePasswordFragment.this.findCachedViewById(R.id.edtConfirmPassword);
                                        selectedText.setSelection(((EditText) selectedView).length());
                                        context = ChangePasswordFragment.this.requireContext();
                                        message = context.getString(R.string.password_at_least_5_characters);
                                    } else {
                                        EditText confirmPasswordValueText = (EditText) confirmFragment.findCachedViewById(R.id.edtConfirmPassword);
                                        String confirmPassword = confirmPasswordValueText.getText().toString();
                                        EditText passwordValueText = (EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtPassword);
                                        // Compares the exact strings with no trimming, so "abcde"
                                        // and "abcde " count as a mismatch.
                                        if (Intrinsics.areEqual(confirmPassword, passwordValueText.getText().toString())) {
                                            AuthViewModel viewModel = (AuthViewModel) ChangePasswordFragment.this.authViewModel.getValue();
                                            EditText oldPasswordValueText = (EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtOldPassword);
                                            String oldPassword = oldPasswordValueText.getText().toString();
                                            EditText newPasswordValueText = (EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtConfirmPassword);
                                            // The new password is read from the confirm field,
                                            // which the check above has just shown equals the
                                            // password field.
                                            String newPassword = newPasswordValueText.getText().toString();
                                            // The coroutine runs in the view model's scope, so it
                                            // is not tied to this fragment's view; its outcome
                                            // comes back through the success or error observers.
                                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                    new ChangePasswordContinuation(viewModel, oldPassword, newPassword, null));
                                            return;
                                        }
                                        // The two entries differ: focus the confirm field with the
                                        // cursor at its end.
                                        ChangePasswordFragment.this.findCachedViewById(R.id.edtConfirmPassword).requestFocus();
                                        ((EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtConfirmPassword))
                                                .setSelection(((EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtConfirmPassword)).length());
                                        context = ChangePasswordFragment.this.requireContext();
                                        messageId = R.string.password_and_confirm_password_not_match;
                                        message = context.getString(messageId);
                                    }
                                }
                            }
                        }
                    } else {
                        // The old password is shorter than minPasswordLength.
                        fragment.findCachedViewById(R.id.edtOldPassword).requestFocus();
                        selectedText = (EditText) ChangePasswordFragment.this.findCachedViewById(R.id.edtOldPassword);
                        selectedView = ChangePasswordFragment.this.findCachedViewById(R.id.edtOldPassword);
                        selectedText.setSelection(((EditText) selectedView).length());
                        context = ChangePasswordFragment.this.requireContext();
                        message = context.getString(R.string.password_at_least_5_characters);
                    }
                } else {
                    // The old password is blank: the first check, run before any length check.
                    ChangePasswordFragment.this.findCachedViewById(R.id.edtOldPassword).requestFocus();
                    context = ChangePasswordFragment.this.requireContext();
                    messageId = R.string.password_is_required;
                    message = context.getString(messageId);
                }
                // Every failing branch sets context and message and ends here, so exactly one
                // error toast is shown per click.
                Toasty.error(context, message, Toast.LENGTH_SHORT, true).show();
            }
        });
    }
}

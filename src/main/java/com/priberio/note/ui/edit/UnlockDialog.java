/*
 * Shows a six-digit keypad dialog that checks a code against a note's pass code and, on a match,
 * opens that note in the editor. All input flows into one lazily created MutableLiveData.
 * KeypadClickListener instances append or delete digits, and PasswordObserver redraws the six
 * fields and calls verifyPassword once six digits are present. The note arrives through navigation
 * arguments, read lazily as EditorFragmentArgs. For a LockDialog, verifyPassword passes the code
 * to setPassCode instead of comparing it.
 */
package com.priberio.note.ui.edit;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveDataKt;
import androidx.lifecycle.MutableLiveData;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.core.CoreUtilsKt;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.Note;

import app.ui.edit.EditorFragmentArgs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public class UnlockDialog extends DialogFragment {
    /**
     * Created on the first getPasswordLiveData call, so the keypad, the observer and the verifier
     * share one instance.
     */
    public final Lazy passwordLiveDataLazy;
    /**
     * Parsed from the fragment arguments on the first getValue; ArgumentsProvider throws if the
     * dialog has no arguments.
     */
    public final NavArgsLazy noteArgs;
    /**
     * Maps view ids to views; it is cleared in onDestroyView so views from a destroyed layout are
     * not returned.
     */
    public HashMap viewCache;

    public UnlockDialog() {
        this.passwordLiveDataLazy = LazyKt.lazy(PasswordLiveDataFactory.INSTANCE);
        this.noteArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EditorFragmentArgs.class), new ArgumentsProvider(this));
    }

    public static final void appendDigit(final UnlockDialog unlockDialog, final String digit) {
        String value;
        if ((value = (String)unlockDialog.getPasswordLiveData().getValue()) == null) {
            value = "";
        }
        Intrinsics.checkNotNullExpressionValue(value, "passwordLiveData.value ?: \"\"");
        // Six digits is the cap, so a seventh press is ignored. postValue hands the new string to
        // the observer later on the main thread.
        if (value.length() < 6) {
            unlockDialog.getPasswordLiveData().postValue(value + digit);
        }
    }

    /**
     * Shows the character at [start, end) in one field. An index past the end throws, and the field is
     * cleared, e.g. "12" leaves the third field empty.
     */
    public static final void setDigitText(final UnlockDialog unlockDialog, final EditText editText, final String code, final int start, final int end) {
        Objects.requireNonNull(unlockDialog);
        try {
            final String substring = code.substring(start, end);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            editText.setText(substring);
        }
        catch (Exception ex) {
            editText.setText("");
        }
    }

    public static final void verifyPassword(final UnlockDialog unlockDialog) {
        // The value may be null. The LockDialog path passes it on unchanged, while the unlock path
        // does nothing on null.
        final String value = (String)unlockDialog.getPasswordLiveData().getValue();
        if (unlockDialog instanceof LockDialog) {
            ((LockDialog) unlockDialog).setPassCode(value);
            return;
        }
        if (value != null) {
            // The comparison is string equality, so leading zeros count: "012345" does not match
            // "12345".
            if (Intrinsics.areEqual(value, ((EditorFragmentArgs)unlockDialog.noteArgs.getValue()).note.getPassCode())) {
                final Note note = ((EditorFragmentArgs)unlockDialog.noteArgs.getValue()).note;
                Intrinsics.checkNotNullParameter(note, "note");
                Intrinsics.checkNotNullParameter(note, "note");
                Intrinsics.checkNotNullParameter(unlockDialog, "$this$findNavController");
                final NavController navigator = NavHostFragment.findNavController(unlockDialog);
                Intrinsics.checkNotNullExpressionValue(navigator, "NavHostFragment.findNavController(this)");
                // Navigation runs only while the unlock dialog is still the current destination. A
                // call made after an earlier one has already navigated returns here instead of
                // navigating twice.
                if (navigator.getCurrentDestination() == null || navigator.getCurrentDestination().getId() != R.id.unlockDialog) return;
                final Bundle bundle = new Bundle();
                // The note goes into the bundle as a Parcelable if Note implements it, otherwise
                // as a Serializable; a class with neither throws.
                if (Parcelable.class.isAssignableFrom(Note.class)) {
                    bundle.putParcelable("note", note);
                }
                else {
                    if (!Serializable.class.isAssignableFrom(Note.class)) {
                        throw new UnsupportedOperationException(Note.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("note", (Serializable)(Object)note);
                }
                // The bundle carries the note under "note" and isEdit set to true for the editor
                // destination.
                bundle.putBoolean("isEdit", true);
                navigator.navigate(R.id.action_unlockDialog_to_main_nav_editor, bundle);
            }
            else {
                // A wrong code shows an error toast and leaves the entered digits in place.
                final Context context = unlockDialog.requireContext();
                es.dmoral.toasty.Toasty.error(context, context.getString(R.string.password_wrong), Toast.LENGTH_SHORT, true).show();
            }
        }
    }

    public final MutableLiveData<String> getPasswordLiveData() {
        return (MutableLiveData<String>)this.passwordLiveDataLazy.getValue();
    }

    public View findCachedViewById(final int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        // A null cache entry counts as a miss, so a stored null result is looked up again on the
        // next call.
        if ((view = (View)this.viewCache.get(id)) == null) {
            final View rootView = getView();
            // Before onCreateView or after the view is destroyed, getView() is null and the lookup
            // returns null without caching.
            if ((view = rootView) == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The dialog takes 90 percent of the screen width using integer math; for example, 1080
        // gives 972. The height wraps its content.
        final int width = CoreUtilsKt.screenWidth(context) * 90 / 100;
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets only the inflated layout's drawing show,
                // with no default dialog backdrop behind it.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        final Dialog layoutDialog = getDialog();
        if (layoutDialog != null) {
            final Window layoutWindow = layoutDialog.getWindow();
            if (layoutWindow != null) {
                layoutWindow.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_unlock, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each button gets a listener with a fixed code that KeypadClickListener maps to an
        // action: 4 verifies, 5 dismisses, 3 deletes, and the rest append digits.
        this.findCachedViewById(R.id.unlock).setOnClickListener(new KeypadClickListener(4, this));
        this.findCachedViewById(R.id.close).setOnClickListener(new KeypadClickListener(5, this));
        this.findCachedViewById(R.id.btn1).setOnClickListener(new KeypadClickListener(6, this));
        this.findCachedViewById(R.id.btn2).setOnClickListener(new KeypadClickListener(7, this));
        this.findCachedViewById(R.id.btn3).setOnClickListener(new KeypadClickListener(8, this));
        this.findCachedViewById(R.id.btn4).setOnClickListener(new KeypadClickListener(9, this));
        this.findCachedViewById(R.id.btn5).setOnClickListener(new KeypadClickListener(10, this));
        this.findCachedViewById(R.id.btn6).setOnClickListener(new KeypadClickListener(11, this));
        this.findCachedViewById(R.id.btn7).setOnClickListener(new KeypadClickListener(12, this));
        this.findCachedViewById(R.id.btn8).setOnClickListener(new KeypadClickListener(0, this));
        this.findCachedViewById(R.id.btn9).setOnClickListener(new KeypadClickListener(1, this));
        this.findCachedViewById(R.id.btn0).setOnClickListener(new KeypadClickListener(2, this));
        this.findCachedViewById(R.id.btnDelete).setOnClickListener(new KeypadClickListener(3, this));
        final MutableLiveData passwordLiveData = this.getPasswordLiveData();
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observing with the view lifecycle owner stops updates once the view is destroyed. On
        // becoming active, the observer receives the current value and redraws the fields.
        LiveDataKt.observe(passwordLiveData, viewLifecycleOwner, new PasswordObserver(this));
    }
}

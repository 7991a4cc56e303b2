package com.priberio.note.ui.edit;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveDataKt;
import androidx.lifecycle.MutableLiveData;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import app.core.CoroutineUtilsKt;

import com.priberio.colornote.widget.R;
import com.priberio.note.model.Note;

import app.ui.edit.EditorFragmentArgs;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Six-digit passcode dialog. It compares the entered code with the passcode of the note passed in
 * the arguments, and opens the editor when they match.
 */
public class UnlockDialog extends DialogFragment {
    public static final int defaultFlags;

    public final Lazy passwordLiveData$delegate;
    public final NavArgsLazy noteArgsViewModel;
    public HashMap viewCache;

    static {
        defaultFlags = 0;
    }

    public UnlockDialog() {
        final PasswordLiveDataFactory instance = PasswordLiveDataFactory.INSTANCE;
        this.passwordLiveData$delegate = LazyKt.lazy((Function0)instance);
        // The note arguments are read lazily from the fragment's bundle through ArgumentsProvider.
        this.noteArgsViewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(EditorFragmentArgs.class), (Function0)new ArgumentsProvider(this));
    }

    /**
     * A missing value counts as empty. Input is capped at six characters, e.g. "12345" plus "6"
     * gives "123456", and any further digit is ignored.
     */
    public static final void access$appendDigit(final UnlockDialog unlockDialog, final String s) {
        String value;
        if ((value = (String)unlockDialog.getPasswordLiveData().getValue()) == null) {
            value = "";
        }
        Intrinsics.checkNotNullExpressionValue((Object)value, "passwordLiveData.value ?: \"\"");
        final int length = value.length();
        if (length < 6) {
            unlockDialog.getPasswordLiveData().postValue(value + s);
        }
    }

    /**
     * Shows the character at [n, n2) in one field. An index past the end throws, and the field is
     * cleared, e.g. "12" leaves the third field empty.
     */
    public static final void access$setDigitText(final UnlockDialog unlockDialog, final EditText editText, final String s, final int n, final int n2) {
        Objects.requireNonNull(unlockDialog);
        try {
            final String substring = s.substring(n, n2);
            Intrinsics.checkNotNullExpressionValue((Object)substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            editText.setText((CharSequence)substring);
        }
        catch (Exception ex) {
            editText.setText((CharSequence)"");
        }
    }

    /**
     * Nothing happens while the value is null. A wrong code shows a message and leaves the entered
     * code unchanged.
     */
    public static final void access$verifyPassword(final UnlockDialog unlockDialog) {
        final String value = (String)unlockDialog.getPasswordLiveData().getValue();
        if (unlockDialog instanceof LockDialog) {
            ((LockDialog) unlockDialog).setPassCode(value);
            return;
        }
        if (value != null) {
            if (Intrinsics.areEqual(value, ((EditorFragmentArgs)unlockDialog.noteArgsViewModel.getValue()).note.getPassCode())) {
                final Note note = ((EditorFragmentArgs)unlockDialog.noteArgsViewModel.getValue()).note;
                Intrinsics.checkNotNullParameter((Object)note, "note");
                Intrinsics.checkNotNullParameter((Object)note, "note");
                Intrinsics.checkNotNullParameter(unlockDialog, "$this$findNavController");
                final NavController navigator = NavHostFragment.findNavController(unlockDialog);
                Intrinsics.checkNotNullExpressionValue((Object)navigator, "NavHostFragment.findNavController(this)");
                if (navigator.getCurrentDestination() == null || navigator.getCurrentDestination().getId() != R.id.unlockDialog) return;
                final Bundle bundle = new Bundle();
                // The note goes into the bundle as Parcelable if possible, otherwise as
                // Serializable. Any other type throws.
                if (Parcelable.class.isAssignableFrom(Note.class)) {
                    bundle.putParcelable("note", (Parcelable)note);
                }
                else {
                    if (!Serializable.class.isAssignableFrom(Note.class)) {
                        throw new UnsupportedOperationException(Note.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    bundle.putSerializable("note", (Serializable)(Object)note);
                }
                // The editor is opened with the note and isEdit set to true.
                bundle.putBoolean("isEdit", true);
                navigator.navigate(R.id.action_unlockDialog_to_main_nav_editor, bundle);
            }
            else {
                final Context context = unlockDialog.requireContext();
                es.dmoral.toasty.Toasty.error(context, context.getString(R.string.password_wrong), 0, true).show();
            }
        }
    }

    public final MutableLiveData<String> getPasswordLiveData() {
        return (MutableLiveData<String>)this.passwordLiveData$delegate.getValue();
    }

    public View findCachedViewById(final int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        if ((view = (View)this.viewCache.get(i)) == null) {
            final View rootView = getView();
            if ((view = rootView) == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(i, view);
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
        Intrinsics.checkNotNullExpressionValue((Object)context, "requireContext()");
        // The dialog is 90% of the screen width, e.g. 1080 px gives 972 px.
        final int width = CoroutineUtilsKt.screenWidth(context) * 90 / 100;
        final Dialog dialog = getDialog();
        if (dialog != null) {
            final Window window = dialog.getWindow();
            if (window != null) {
                // A color of 0 makes the window background fully transparent.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        final Dialog layoutDialog = getDialog();
        if (layoutDialog != null) {
            final Window window2 = layoutDialog.getWindow();
            if (window2 != null) {
                // A height of -2 is the layout-params wrap-content value, so the height follows
                // the content.
                window2.setLayout(width, -2);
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
        // Key codes follow no digit order. 0 to 2 are 8, 9 and 0, 3 is delete, 4 is unlock, 5 is
        // close, and 6 to 12 are digits 1 to 7.
        Intrinsics.checkNotNullParameter(view, "view");
        ((TextView)this.findCachedViewById(R.id.unlock)).setOnClickListener(new KeypadClickListener(4, this));
        ((ImageView)this.findCachedViewById(R.id.close)).setOnClickListener(new KeypadClickListener(5, this));
        ((TextView)this.findCachedViewById(R.id.btn1)).setOnClickListener(new KeypadClickListener(6, this));
        ((TextView)this.findCachedViewById(R.id.btn2)).setOnClickListener(new KeypadClickListener(7, this));
        ((TextView)this.findCachedViewById(R.id.btn3)).setOnClickListener(new KeypadClickListener(8, this));
        ((TextView)this.findCachedViewById(R.id.btn4)).setOnClickListener(new KeypadClickListener(9, this));
        ((TextView)this.findCachedViewById(R.id.btn5)).setOnClickListener(new KeypadClickListener(10, this));
        ((TextView)this.findCachedViewById(R.id.btn6)).setOnClickListener(new KeypadClickListener(11, this));
        ((TextView)this.findCachedViewById(R.id.btn7)).setOnClickListener(new KeypadClickListener(12, this));
        ((TextView)this.findCachedViewById(R.id.btn8)).setOnClickListener(new KeypadClickListener(0, this));
        ((TextView)this.findCachedViewById(R.id.btn9)).setOnClickListener(new KeypadClickListener(1, this));
        ((TextView)this.findCachedViewById(R.id.btn0)).setOnClickListener(new KeypadClickListener(2, this));
        ((ImageView)this.findCachedViewById(R.id.btnDelete)).setOnClickListener(new KeypadClickListener(3, this));
        final MutableLiveData passwordLiveData = this.getPasswordLiveData();
        final LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue((Object)viewLifecycleOwner, "viewLifecycleOwner");
        // Every change to the entered code is passed to PasswordObserver, which redraws the six
        // fields.
        LiveDataKt.observe(passwordLiveData, viewLifecycleOwner, (Function1)new PasswordObserver(this));
    }
}

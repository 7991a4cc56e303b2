/*
 * Hosts the password reset screen in two stages: the user first asks for a code by email, then
 * enters the code and a new password. setupViews wires listeners on the fields, toggles and
 * buttons and hides the code section. setupObservers sends the view model's state stream to step 0
 * observers and its event stream to step 1 observers, and their handlers move the screen between
 * the stages. Views are found through findCachedView, which needs an existing view hierarchy and
 * whose cache is emptied when the view is destroyed.
 */
package com.priberio.note.ui.auth.forgot;

import android.view.View;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.auth.forgot.tasks.HiltForgotPassword;
import app.util.UtilsKt;

import com.priberio.colornote.widget.R;

import java.util.HashMap;

import com.haitrvn.htlivedata.SingleStateLiveData;
import com.haitrvn.htlivedata.SingleStateLiveDataKt;
import com.haitrvn.htlivedata.StateLiveData;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import unnamed.ForgotPasswordClickListener;
import unnamed.ForgotPasswordFocusTrimmer;
import unnamed.PasswordVisibilityListener;

public final class ForgotPassword extends HiltForgotPassword {
    /**
     * Lazily gets ForgotViewModel from this fragment's own ViewModelStore; the null factory
     * producer leaves the fragment's default factory in charge.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ForgotViewModel.class),
            new ViewModelStoreProvider(new FragmentOwnerProvider(this)), null);
    public HashMap viewCache;
    public final int codeLength = 5;

    @Override
    public void setupViews() {
        // Each field gets a focus listener keyed by index 0 to 3, in the order email, code, new
        // password, confirm password.
        findCachedView(R.id.edtEmail).setOnFocusChangeListener(new ForgotPasswordFocusTrimmer(0, this));
        findCachedView(R.id.edtCode).setOnFocusChangeListener(new ForgotPasswordFocusTrimmer(1, this));
        findCachedView(R.id.edtNewPassword).setOnFocusChangeListener(new ForgotPasswordFocusTrimmer(2, this));
        findCachedView(R.id.edtConfirmPassword).setOnFocusChangeListener(new ForgotPasswordFocusTrimmer(3, this));
        ((ToggleButton) findCachedView(R.id.toggleHidePassword)).setOnCheckedChangeListener(new PasswordVisibilityListener(0, this));
        ((ToggleButton) findCachedView(R.id.toggleHideConfirmPassword)).setOnCheckedChangeListener(new PasswordVisibilityListener(1, this));
        // The code and new password fields stay hidden until a code has been sent
        ConstraintLayout codeContent = (ConstraintLayout) findCachedView(R.id.codeContent);
        Intrinsics.checkNotNullExpressionValue(codeContent, "codeContent");
        UtilsKt.hide(codeContent);
        findCachedView(R.id.back).setOnClickListener(new ForgotPasswordClickListener(0, this));
        // Index 0 goes to the back control and index 1 to the main button, whose text the
        // observers switch between the two stages.
        findCachedView(R.id.btnChangePassword).setOnClickListener(new ForgotPasswordClickListener(1, this));
    }

    @Override
    public void setupObservers() {
        StateLiveData stateLiveData = getViewModel().getState();
        LifecycleOwner owner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        // observeSuccess returns a Pair of the live data and its owner, which is then used to
        // attach the failure observer, so both handlers watch the same stream with the same
        // lifecycle.
        Pair fetcher = stateLiveData.observeSuccess(owner, new ForgotStateObserver<>(0, this));
        ForgotErrorObserver errorObserver = new ForgotErrorObserver<>(0, this);
        Intrinsics.checkNotNullParameter(fetcher, "$this$observeFailed");
        Intrinsics.checkNotNullParameter(errorObserver, "observer");
        ((StateLiveData) fetcher.getFirst()).observeFailed((LifecycleOwner) fetcher.getSecond(), errorObserver);
        SingleStateLiveData eventLiveData = getViewModel().getEvent();
        LifecycleOwner eventOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(eventOwner, "viewLifecycleOwner");
        // The event stream uses the same success and failure pairing, with step 1 observers for
        // the password change.
        SingleStateLiveDataKt.observeFailed(eventLiveData.observeSuccess(eventOwner, new ForgotStateObserver<>(1, this)),
                new ForgotErrorObserver<>(1, this));
    }

    public final ForgotViewModel getViewModel() {
        return (ForgotViewModel) this.viewModelDelegate.getValue();
    }

    // Finds a view in the fragment's root view and caches it by id
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById;
        // A missing root view returns null without caching; a null lookup result is cached as
        // null, so the next call searches again.
        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                findViewById = null;
            } else {
                findViewById = rootView.findViewById(resId);
                this.viewCache.put(resId, findViewById);
            }
            return findViewById;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = this.viewCache;
        // Cleared so a recreated view hierarchy is not given views from the destroyed one.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onFragmentReady() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public ForgotPassword() {
        super(R.layout.fragment_forgot_password);
    }
}

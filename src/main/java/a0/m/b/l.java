package a0.m.b;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * AndroidX DialogFragment under its short name, bridged like the Fragment bridge m: the void callbacks the
 * dialogs override under short names run right after the real one (T() after onDestroyView, h0() after
 * onStart, j0(View, Bundle) after onViewCreated); onCreateView returns R(...), whose default is the real one.
 * The short calls forward: r0() requireActivity, s0() requireContext, x() getResources, B(id) getString,
 * C() getViewLifecycleOwner, n0(state) the layout inflater, G0(false, false) dismiss.
 */
public class l extends DialogFragment {

    public l() {
        super();
    }

    public l(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R(inflater, container, savedInstanceState);
    }

    public View R(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        T();
    }

    public void T() {
    }

    @Override
    public void onStart() {
        super.onStart();
        h0();
    }

    public void h0() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        j0(view, savedInstanceState);
    }

    public void j0(View view, Bundle savedInstanceState) {
    }

    public final FragmentActivity r0() {
        return requireActivity();
    }

    public final Context s0() {
        return requireContext();
    }

    public final Resources x() {
        return getResources();
    }

    public final String B(int resId) {
        return getString(resId);
    }

    public final LifecycleOwner C() {
        return getViewLifecycleOwner();
    }

    public final LayoutInflater n0(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    public final void G0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}

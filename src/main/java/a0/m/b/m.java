package a0.m.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

/**
 * AndroidX Fragment under its short name. The lifecycle callbacks the screens override under short names
 * are hooks called right after the real callback has run (so the called flag is already set): T() after
 * onDestroyView, j0(View, Bundle) after onViewCreated. The short calls forward: r0() is requireActivity,
 * s0() requireContext.
 */
public class m extends Fragment {

    public m() {
        super();
    }

    public m(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        T();
    }

    public void T() {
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

    /** getResources(). */
    public final Resources x() {
        return getResources();
    }

    /** getString(id). */
    public final String B(int resId) {
        return getString(resId);
    }

    /** getViewLifecycleOwner(). */
    public final LifecycleOwner C() {
        return getViewLifecycleOwner();
    }

    /** The real onGetLayoutInflater (the saved state it ignores is dropped). */
    public final LayoutInflater s() {
        return super.onGetLayoutInflater(null);
    }

    /** Hook run right after onResume. */
    @Override
    public void onResume() {
        super.onResume();
        f0();
    }

    public void f0() {
    }

    /** Hook run right after onSaveInstanceState. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        g0(outState);
    }

    public void g0(Bundle outState) {
    }

    /** Hook run right after onAttach(Context). */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        K(context);
    }

    public void K(Context context) {
    }

    /** Hook run right after onAttach(Activity). */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        J(activity);
    }

    public void J(Activity activity) {
    }

    /** getContext() is l(); its default is the real one. */
    @Override
    public Context getContext() {
        return l();
    }

    public Context l() {
        return super.getContext();
    }

    /** onGetLayoutInflater(Bundle) is V(Bundle); its default is the real one. */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return V(savedInstanceState);
    }

    public LayoutInflater V(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    /** getDefaultViewModelProviderFactory() is m(); its default is the real one. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return m();
    }

    public ViewModelProvider.Factory m() {
        return super.getDefaultViewModelProviderFactory();
    }

    /** getActivity(). */
    public final FragmentActivity h() {
        return getActivity();
    }

    /** startActivityForResult(intent, requestCode). */
    @SuppressWarnings("deprecation")
    public final void E0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}

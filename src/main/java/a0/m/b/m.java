package a0.m.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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
}

package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Base fragment whose subclasses supply view setup, observer setup and a hook that runs after the
 * base onDestroyView() call.
 */
public abstract class BaseNavFragment extends Fragment {

    public BaseNavFragment(int layoutId) {
        super(layoutId);
    }

    public abstract void setupViews();

    public abstract void setupObservers();

    public abstract void onFragmentReady();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView(), so subclasses see the fragment state the base call has already set
        // up.
        onFragmentReady();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Logs the resolved navigation controller, which fails early if this fragment is not
        // hosted in a navigation graph.
        Timber.d(getClass().getSimpleName() + ": navController " + NavHostFragment.findNavController(this));

        // Views are set up before observers, so observers can safely touch views as soon as they
        // attach.
        setupViews();
        setupObservers();
    }
}

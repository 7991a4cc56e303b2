package n.b.b.a;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * R8's outlined code (GeneratedOutlineSupport) under its short name; the strings are the messages of the
 * null checks R8 folded in.
 */
public final class a_2 {

    private a_2() {
    }

    /** requireActivity().defaultViewModelProviderFactory. */
    public static ViewModelProvider.Factory w(Fragment fragment, String message) {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    /** requireActivity().viewModelStore. */
    public static ViewModelStore x(Fragment fragment, String message, String storeMessage) {
        return fragment.requireActivity().getViewModelStore();
    }
}

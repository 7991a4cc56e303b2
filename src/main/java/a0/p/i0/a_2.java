package a0.p.i0;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/** Static library helpers under the short names the code calls. */
public final class a_2 {

    /** Navigation's NavHostFragment.findNavController. */
    public static NavController j(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}

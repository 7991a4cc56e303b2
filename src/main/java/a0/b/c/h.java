package a0.b.c;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * AndroidX AppCompatActivity under its short name. getDefaultViewModelProviderFactory returns n(), whose
 * default is the real one, so an activity overriding n() supplies the factory.
 */
public class h extends AppCompatActivity {

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return n();
    }

    public ViewModelProvider.Factory n() {
        return super.getDefaultViewModelProviderFactory();
    }
}

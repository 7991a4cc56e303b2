package y.a.a;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx.coroutines' MainDispatcherLoader under its short name: b.W() is Dispatchers.Main.immediate. */
public final class n_2 {

    public static final n_2 b = new n_2();

    private n_2() {
    }

    public MainCoroutineDispatcher W() {
        return Dispatchers.getMain().getImmediate();
    }
}

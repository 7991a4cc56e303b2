package y.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx.coroutines' Dispatchers under its short name: a is Default, b_3 is IO. */
public final class l0 {

    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

    private l0() {
    }
}

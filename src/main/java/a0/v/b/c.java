package a0.v.b;

import androidx.recyclerview.widget.AsyncDifferConfig;

import java.util.concurrent.Executor;

/**
 * RecyclerView's AsyncDifferConfig under its short name. The real constructor is package-private, so this
 * one builds the real config through its Builder; a_2 stands for that Builder's fields: c the background
 * executor, a the lock and b the shared diff executor.
 */
public final class c<T> {
    public final AsyncDifferConfig<T> config;

    public c(Executor mainThreadExecutor, Executor backgroundThreadExecutor, q.e<T> diffCallback) {
        this.config = new AsyncDifferConfig.Builder<T>(diffCallback)
                .setMainThreadExecutor(mainThreadExecutor)
                .setBackgroundThreadExecutor(backgroundThreadExecutor)
                .build();
    }

    public static final class a_2<T> {
        public static final Object a = new Object();
        public static Executor b;
        public Executor c;

        public a_2(q.e<T> diffCallback) {
        }
    }
}

package app.ui.base;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;

/**
 * What BaseDiffAdapter.createConfig needs of RecyclerView's AsyncDifferConfig.Builder, whose build() it spells
 * out: the Builder's own fields are private. backgroundThreadExecutor is this builder's, EXECUTOR_LOCK and
 * diffExecutor are the lock and the two-thread pool that all builders share, and build() makes the real config
 * with no main-thread executor and that background executor.
 */
final class DifferConfigBuilder<T> {
    static final Object EXECUTOR_LOCK = new Object();
    static Executor diffExecutor;
    /**
     * When null, AsyncDifferConfig.Builder falls back to its shared two-thread pool.
     */
    Executor backgroundThreadExecutor;
    private final DiffUtil.ItemCallback<T> diffCallback;

    DifferConfigBuilder(DiffUtil.ItemCallback<T> diffCallback) {
        this.diffCallback = diffCallback;
    }

    /**
     * No main-thread executor is set, so AsyncListDiffer uses its own.
     */
    AsyncDifferConfig<T> build() {
        return new AsyncDifferConfig.Builder<T>(diffCallback)
                .setBackgroundThreadExecutor(backgroundThreadExecutor)
                .build();
    }
}

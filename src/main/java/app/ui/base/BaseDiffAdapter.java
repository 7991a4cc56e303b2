/*
 * Base RecyclerView ListAdapter whose subclasses supply only an item-diff callback. List diffs are
 * computed on a background executor chosen in createConfig, and submitList treats an empty list
 * the same as null.
 */
package app.ui.base;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDiffAdapter<T> extends ListAdapter<T, RecyclerView.ViewHolder> {

    public BaseDiffAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        // createConfig is static because it runs inside the super() call, before the instance
        // exists. It also rejects a null callback.
        super(createConfig(diffCallback));
    }

    // Builds the differ config on a single-thread background executor, falling back to the shared pool.
    private static <T> AsyncDifferConfig<T> createConfig(DiffUtil.ItemCallback<T> diffCallback) {
        Intrinsics.checkNotNullParameter(diffCallback, "diffCallback");
        DifferConfigBuilder<T> builder = new DifferConfigBuilder<>(diffCallback);
        // Each adapter gets its own new single-thread executor, so the diff work for one adapter
        // runs one job at a time.
        if ((builder.backgroundThreadExecutor = Executors.newSingleThreadExecutor()) == null) {
            synchronized (DifferConfigBuilder.EXECUTOR_LOCK) {
                if (DifferConfigBuilder.diffExecutor == null) {
                    DifferConfigBuilder.diffExecutor = Executors.newFixedThreadPool(2);
                }
            }
            builder.backgroundThreadExecutor = DifferConfigBuilder.diffExecutor;
        }
        return builder.build();
    }

    @Override
    public void submitList(List list) {
        // Null and empty lists both reach the superclass as null; for example, submitting an empty
        // list clears the items just as submitList(null) would.
        List nonEmptyList = (list == null || list.isEmpty()) ? null : list;
        super.submitList(nonEmptyList);
    }
}

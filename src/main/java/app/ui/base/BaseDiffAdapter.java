package app.ui.base;

import a0.v.b.q;
import a0.v.b.z_2;

import f0.o.c.k;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * List adapter base that diffs item lists off the main thread using the given item callback.
 */
public abstract class BaseDiffAdapter<T> extends z_2<T> {

    public BaseDiffAdapter(q.e<T> diffCallback) {
        super(createConfig(diffCallback));
    }

    // Builds the differ config on a single-thread background executor, falling back to the shared pool.
    private static <T> a0.v.b.c<T> createConfig(q.e<T> diffCallback) {
        k.e(diffCallback, "diffCallback");
        a0.v.b.c.a_2<T> builder = new a0.v.b.c.a_2<>(diffCallback);
        // A new single-thread executor is created for every adapter instance; the shared
        // two-thread pool is reached only if that call returns null.
        if ((builder.c = Executors.newSingleThreadExecutor()) == null) {
            // Locking on the shared monitor keeps two adapters from each creating the fallback
            // pool at once.
            synchronized (a0.v.b.c.a_2.a) {
                if (a0.v.b.c.a_2.b == null) {
                    a0.v.b.c.a_2.b = Executors.newFixedThreadPool(2);
                }
            }
            builder.c = a0.v.b.c.a_2.b;
        }
        return new a0.v.b.c<>(null, builder.c, diffCallback);
    }

    @Override
    public void h(List list) {
        // Null and empty lists are both passed on as null, so the base class treats them the same
        // way.
        List removeEmptyList = (list == null || list.isEmpty()) ? null : list;
        super.h(removeEmptyList);
    }
}

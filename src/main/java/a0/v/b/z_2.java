package a0.v.b;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractList;
import java.util.List;

/**
 * RecyclerView's ListAdapter under its short name, with the short members the adapters use: c(int) is
 * getItemViewType, h(List) is submitList, d_3.g (the differ's read-only list) is the current list and
 * a_5.b() (the observable's notifyChanged) is notifyDataSetChanged.
 */
public abstract class z_2<T> extends ListAdapter<T, RecyclerView.ViewHolder> {
    public final Differ<T> d_3 = new Differ<>(this);
    public final DataObservable a_5 = new DataObservable(this);

    protected z_2(c<T> config) {
        super(config.config);
    }

    @Override
    public int getItemViewType(int position) {
        return c(position);
    }

    public int c(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void submitList(List<T> list) {
        h(list);
    }

    public void h(List<T> list) {
        super.submitList(list);
    }

    /** The adapter's differ: g and getCurrentList() read the list shown now. */
    public static final class Differ<T> {
        private final ListAdapter<T, ?> adapter;
        public final List<T> g;

        Differ(ListAdapter<T, ?> adapter) {
            this.adapter = adapter;
            this.g = new AbstractList<T>() {
                @Override
                public T get(int index) {
                    return getCurrentList().get(index);
                }

                @Override
                public int size() {
                    return getCurrentList().size();
                }
            };
        }

        public List<T> getCurrentList() {
            return adapter.getCurrentList();
        }
    }

    /** The adapter's observers: b() tells them that every row changed. */
    public static final class DataObservable {
        private final RecyclerView.Adapter<?> adapter;

        DataObservable(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        public void b() {
            adapter.notifyDataSetChanged();
        }
    }
}

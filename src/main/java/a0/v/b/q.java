package a0.v.b;

import androidx.recyclerview.widget.DiffUtil;

/** RecyclerView's DiffUtil under its short name; e is its ItemCallback. */
public final class q {

    private q() {
    }

    public abstract static class e<T> extends DiffUtil.ItemCallback<T> {
    }
}

package a0.p;

import androidx.lifecycle.Observer;

/** AndroidX Observer under its short name: a(value) is onChanged. */
public interface v<T> extends Observer<T> {

    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}

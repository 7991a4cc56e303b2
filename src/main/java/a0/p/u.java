package a0.p;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * AndroidX MutableLiveData under its short name: d() is getValue, e(owner, observer) observe, j(value)
 * setValue and k(value) postValue.
 */
public class u<T> extends MutableLiveData<T> {

    public u() {
        super();
    }

    public u(T value) {
        super(value);
    }

    public final T d() {
        return getValue();
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void j(T value) {
        setValue(value);
    }

    public final void k(T value) {
        postValue(value);
    }
}

// Stand-in for HTLiveData's SingleStateLiveData (com.haitrvn.htlivedata), under the name
// ChangePasswordFragment uses for it; the stand-in under the library's name extends it. A
// MutableLiveData of Resource values whose success or failure is handled once: the first observer that
// takes a new value consumes it, so a later observer (a re-created screen) does not act on it again.
package app.util.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.haitrvn.htlivedata.Resource;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public class EventLiveData<T> extends MutableLiveData<Resource<T>> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void setValue(Resource<T> value) {
        pending.set(true);
        super.setValue(value);
    }

    /** observeSuccess: passes on the data of a new success; returns (this, owner) for observeError. */
    public Pair<EventLiveData<T>, LifecycleOwner> observeEvent(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, resource -> {
            if (resource instanceof Resource.Success && pending.compareAndSet(true, false)) {
                observer.onChanged(((Resource.Success<T>) resource).data);
            }
        });
        return new Pair<>(this, owner);
    }

    /** observeFailed: passes on the string resource id of a new failure. */
    public void observeFailed(LifecycleOwner owner, Observer<? super Integer> observer) {
        observe(owner, resource -> {
            if (resource instanceof Resource.Failed && pending.compareAndSet(true, false)) {
                observer.onChanged(((Resource.Failed<T>) resource).error);
            }
        });
    }

    /** postSuccess. */
    public void postSuccess(T data) {
        postValue(new Resource.Success<>(data));
    }

    /** postFailed. */
    public void setMessage(int error) {
        postValue(new Resource.Failed<>(error));
    }
}

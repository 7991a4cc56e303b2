// Stand-in for HTLiveData's StateLiveData under its minified name n.h.a.f: a MutableLiveData of
// Resource values that keeps the last state, with observers for the success data and the failure id.
// The post calls may run on any thread.
package n.h.a;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.haitrvn.htlivedata.Resource;

import kotlin.Pair;

public final class f<T> extends MutableLiveData<Resource<T>> {

    /** observeSuccess: passes on the data of each success; returns (this, owner) for observeFailed. */
    public Pair<f<T>, LifecycleOwner> m(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, resource -> {
            if (resource instanceof Resource.Success) {
                observer.onChanged(((Resource.Success<T>) resource).data);
            }
        });
        return new Pair<>(this, owner);
    }

    /** observeFailed: passes on the string resource id of each failure. */
    public void l(LifecycleOwner owner, Observer<? super Integer> observer) {
        observe(owner, resource -> {
            if (resource instanceof Resource.Failed) {
                observer.onChanged(((Resource.Failed<T>) resource).error);
            }
        });
    }

    /** postSuccess. */
    public void q(T data) {
        postValue(new Resource.Success<>(data));
    }

    /** postFailed. */
    public void n(int error) {
        postValue(new Resource.Failed<>(error));
    }

    /** postFailed, under the name the Kotlin callers use. */
    public void setMessage(int error) {
        n(error);
    }

    /** postLoading(isLoading, progress). */
    public void o(boolean isLoading, int progress) {
        postValue(new c<>(isLoading, progress));
    }

    /** postLoading(isLoading, progress), under the name the Kotlin callers use. */
    public void setLoading(boolean isLoading, int progress) {
        o(isLoading, progress);
    }

    /** postLoading(isLoading) with no progress. */
    public void p(boolean isLoading) {
        o(isLoading, 0);
    }

    /** postValue. */
    public void k(Resource<T> value) {
        postValue(value);
    }
}

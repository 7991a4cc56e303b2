// Stand-in for HTLiveData's StateLiveData (com.haitrvn.htlivedata): a MutableLiveData of Resource
// values that keeps the last state, with observers for the success data and the failure id. The post
// calls may run on any thread.
package com.haitrvn.htlivedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class StateLiveData<T> extends MutableLiveData<Resource<T>> {

    /** Passes on the data of each success; returns (this, owner) for observeFailed. */
    public Pair<StateLiveData<T>, LifecycleOwner> observeSuccess(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, resource -> {
            if (resource instanceof Resource.Success) {
                observer.onChanged(((Resource.Success<T>) resource).data);
            }
        });
        return new Pair<>(this, owner);
    }

    /** Passes on the string resource id of each failure. */
    public void observeFailed(LifecycleOwner owner, Observer<? super Integer> observer) {
        observe(owner, resource -> {
            if (resource instanceof Resource.Failed) {
                observer.onChanged(((Resource.Failed<T>) resource).error);
            }
        });
    }

    public void postSuccess(T data) {
        postValue(new Resource.Success<>(data));
    }

    public void postFailed(int error) {
        postValue(new Resource.Failed<>(error));
    }

    /** postFailed, under the name the Kotlin callers use. */
    public void setMessage(int error) {
        postFailed(error);
    }

    public void postLoading(boolean isLoading, int progress) {
        postValue(new ResourceLoading<>(isLoading, progress));
    }

    /** postLoading(isLoading, progress), under the name the Kotlin callers use. */
    public void setLoading(boolean isLoading, int progress) {
        postLoading(isLoading, progress);
    }

    /** postLoading(isLoading) with no progress. */
    public void postLoading(boolean isLoading) {
        postLoading(isLoading, 0);
    }
}

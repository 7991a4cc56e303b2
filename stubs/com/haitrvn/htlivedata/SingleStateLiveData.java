// Stand-in for HTLiveData's SingleStateLiveData (com.haitrvn.htlivedata): the members the code calls by
// this name, on the EventLiveData stand-in that does the work.
package com.haitrvn.htlivedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.util.livedata.EventLiveData;

import kotlin.Pair;

public final class SingleStateLiveData<T> extends EventLiveData<T> {

    public Pair<EventLiveData<T>, LifecycleOwner> observeSuccess(LifecycleOwner owner, Observer<? super T> observer) {
        return observeEvent(owner, observer);
    }

    public void postFailed(int error) {
        setMessage(error);
    }
}

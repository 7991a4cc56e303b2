// Stand-in for HTLiveData's SingleStateLiveData.kt extensions (com.haitrvn.htlivedata): the
// Pair.observeFailed extension, forwarded to the LiveDataExtensionsKt stand-in.
package com.haitrvn.htlivedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.common.extensions.livedata.LiveDataExtensionsKt;
import app.util.livedata.EventLiveData;

import kotlin.Pair;

public final class SingleStateLiveDataKt {

    private SingleStateLiveDataKt() {
    }

    /** Pair.observeFailed(observer). */
    public static void observeFailed(Pair<? extends EventLiveData<?>, LifecycleOwner> pair, Observer<? super Integer> observer) {
        LiveDataExtensionsKt.observeError(pair, observer);
    }
}

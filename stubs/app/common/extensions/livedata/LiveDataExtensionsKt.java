// Stand-in for HTLiveData's Pair.observeFailed extension (com.haitrvn.htlivedata), under the name
// ChangePasswordFragment imports: observes the failures of the live data in the pair that
// observeEvent returned, for the same owner.
package app.common.extensions.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.util.livedata.EventLiveData;

import kotlin.Pair;

public final class LiveDataExtensionsKt {

    private LiveDataExtensionsKt() {
    }

    public static void observeError(Pair<? extends EventLiveData<?>, LifecycleOwner> pair,
            Observer<? super Integer> observer) {
        pair.getFirst().observeFailed(pair.getSecond(), observer);
    }
}

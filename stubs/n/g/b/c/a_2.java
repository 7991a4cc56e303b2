// Stand-in for the R8-merged statics class n.g.b.c.a_2, holding HTLiveData's Pair.observeFailed
// extension (E), forwarded to the LiveDataExtensionsKt stand-in.
package n.g.b.c;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.common.extensions.livedata.LiveDataExtensionsKt;
import app.util.livedata.EventLiveData;

public final class a_2 {

    private a_2() {
    }

    /** Pair.observeFailed(observer). */
    public static void E(f0.e<? extends EventLiveData<?>, LifecycleOwner> pair, Observer<? super Integer> observer) {
        LiveDataExtensionsKt.observeError(pair, observer);
    }
}

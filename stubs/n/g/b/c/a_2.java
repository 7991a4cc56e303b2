// Stand-in for the R8-merged statics class n.g.b.c.a_2, holding HTLiveData's Pair.observeFailed
// extension (E), forwarded to the LiveDataExtensionsKt stand-in, and lifecycle-livedata-ktx's
// LiveData.observe(owner) { } extension (D).
package n.g.b.c;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.common.extensions.livedata.LiveDataExtensionsKt;
import app.util.livedata.EventLiveData;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class a_2 {

    private a_2() {
    }

    /** liveData.observe(owner) { onChanged(it) }. */
    public static <T> Observer<T> D(LiveData<T> liveData, LifecycleOwner owner, Function1<? super T, ?> onChanged) {
        Observer<T> observer = onChanged::invoke;
        liveData.observe(owner, observer);
        return observer;
    }

    /** Pair.observeFailed(observer). */
    public static void E(Pair<? extends EventLiveData<?>, LifecycleOwner> pair, Observer<? super Integer> observer) {
        LiveDataExtensionsKt.observeError(pair, observer);
    }
}

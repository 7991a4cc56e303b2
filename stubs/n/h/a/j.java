// Stand-in for HTLiveData's SingleStateLiveData under its minified name n.h.a.j: the members the code
// calls by this name, on the EventLiveData stand-in that does the work.
package n.h.a;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.util.livedata.EventLiveData;

import com.haitrvn.htlivedata.Resource;

import kotlin.Pair;

public final class j<T> extends EventLiveData<T> {

    /** observeSuccess. */
    public Pair<EventLiveData<T>, LifecycleOwner> l(LifecycleOwner owner, Observer<? super T> observer) {
        return observeEvent(owner, observer);
    }

    /** postSuccess. */
    public void n(T data) {
        postSuccess(data);
    }

    /** postFailed. */
    public void m(int error) {
        setMessage(error);
    }

    /** postValue. */
    public void k(Resource<T> value) {
        postValue(value);
    }
}

// Stand-in for HTLiveData's ResourceLoading under its minified name n.h.a.c: a loading state with its
// progress in percent.
package n.h.a;

import com.haitrvn.htlivedata.Resource;

public final class c<T> extends Resource<T> {
    public final boolean isLoading;
    public final int progress;

    public c(boolean isLoading, int progress) {
        this.isLoading = isLoading;
        this.progress = progress;
    }
}

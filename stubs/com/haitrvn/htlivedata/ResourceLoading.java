// Stand-in for HTLiveData's ResourceLoading (com.haitrvn.htlivedata): a loading state with its
// progress in percent.
package com.haitrvn.htlivedata;

public final class ResourceLoading<T> extends Resource<T> {
    public final boolean isLoading;
    public final int progress;

    public ResourceLoading(boolean isLoading, int progress) {
        this.isLoading = isLoading;
        this.progress = progress;
    }
}

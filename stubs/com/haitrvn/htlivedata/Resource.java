// Stand-in for HTLiveData's Resource (com.haitrvn.htlivedata, com.github.haitrvnvn:HTLiveData, JitPack
// only): the value a state LiveData holds. Success carries the data, Failed a string resource id;
// loading is ResourceLoading.
package com.haitrvn.htlivedata;

public abstract class Resource<T> {

    public static final class Success<T> extends Resource<T> {
        public final T data;

        public Success(T data) {
            this.data = data;
        }
    }

    public static final class Failed<T> extends Resource<T> {
        public final Integer error;

        public Failed(Integer error) {
            this.error = error;
        }
    }
}

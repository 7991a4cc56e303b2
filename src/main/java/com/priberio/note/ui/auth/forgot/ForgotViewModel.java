/*
 * Holds the two result streams of the password reset screen: a StateLiveData that the fragment
 * treats as the send-code result and a SingleStateLiveData that it treats as the change-password
 * result. Both streams are created lazily, on the first getter call, through the factory
 * singletons. A null repository makes the constructor throw.
 */
package com.priberio.note.ui.auth.forgot;

import androidx.lifecycle.ViewModel;

import app.network.repository.AuthRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.haitrvn.htlivedata.SingleStateLiveData;
import com.haitrvn.htlivedata.StateLiveData;

public final class ForgotViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final Lazy eventLiveData$delegate;
    public final Lazy stateLiveData$delegate;

    public ForgotViewModel(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        this.stateLiveData$delegate = LazyKt.lazy(StateSourceFactory.INSTANCE);
        this.eventLiveData$delegate = LazyKt.lazy(EventSourceFactory.INSTANCE);
    }

    public final StateLiveData<Boolean> getState() {
        return (StateLiveData) this.stateLiveData$delegate.getValue();
    }

    public final SingleStateLiveData<Boolean> getEvent() {
        return (SingleStateLiveData) this.eventLiveData$delegate.getValue();
    }
}

/*
 * Handles the record button. It configures the ExcuseMe permission library's shared context and
 * its dialog shown after a denial, then requests RECORD_AUDIO in a coroutine on the main immediate
 * dispatcher. PermissionCallback receives the outcome and starts the recorder. This class only
 * holds the fragment so that the callback can reach it.
 */
package com.priberio.note.ui.edit;

import android.Manifest;
import android.view.View;


import java.lang.ref.WeakReference;

import com.araujo.jordan.excuseme.ExcuseMe;
import com.araujo.jordan.excuseme.PermissionForCoroutine;
import com.araujo.jordan.excuseme.view.dialog.PosPermissionDialog;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RecordStartListener implements View.OnClickListener {
    public final RecordFragment fragment;

    public RecordStartListener(final RecordFragment recordFragment) {
        this.fragment = recordFragment;
    }

    @Override
    public final void onClick(final View view) {
        final RecordFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // ExcuseMe keeps the activity in a static weak reference. It is refreshed on every press,
        // so the request uses the current activity without keeping it alive.
        ExcuseMe.weakContext = new WeakReference(fragment.requireActivity());
        Intrinsics.checkNotNullParameter("Permission is necessary", "explainAgainTitle");
        Intrinsics.checkNotNullParameter("The app need this permission to send the automatic SMS", "explainAgainExplanation");
        Intrinsics.checkNotNullParameter("Set permission in Settings", "showSettingsTitle");
        Intrinsics.checkNotNullParameter("The app will open the settings to change the permission from there", "showSettingsExplanation");
        ExcuseMe.posDialog = new PosPermissionDialog("Permission is necessary", "The app need this permission to send the automatic SMS",
                "Set permission in Settings", "The app will open the settings to change the permission from there");
        final String[] permissions = {Manifest.permission.RECORD_AUDIO};
        final PermissionCallback callback = new PermissionCallback(this);
        Intrinsics.checkNotNullParameter(permissions, "permission");
        Intrinsics.checkNotNullParameter(callback, "completion");
        // launch returns at once. The permission flow and the callback run later, so onClick
        // itself never touches the recorder.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PermissionForCoroutine(permissions, callback, null));
    }
}

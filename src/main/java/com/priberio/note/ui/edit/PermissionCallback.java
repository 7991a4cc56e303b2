/*
 * Starts an audio recording once the permission request launched by RecordStartListener completes.
 * It builds a timestamped file path in an app-private directory, points RecordFragment's lazily
 * created MediaRecorder at it, prepares and starts it, and then launches a volume coroutine on the
 * IO dispatcher. The resulting Job and the path are stored on the fragment. The stop button and
 * onDestroy use them later to cancel, stop and release the recorder, and the stop button passes
 * the path back to the previous screen.
 */
package com.priberio.note.ui.edit;

import android.content.Context;
import android.content.ContextWrapper;

import app.ui.edit.RecordVolumeCoroutine;

import java.io.File;
import java.util.Calendar;
import java.util.Objects;

import com.araujo.jordan.excuseme.model.PermissionStatus;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class PermissionCallback extends Lambda implements Function1 {
    public final RecordStartListener listener;

    public PermissionCallback(final RecordStartListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public final Object invoke(final Object status) {
        try {
            Intrinsics.checkNotNullParameter((PermissionStatus)status, "it");
            // The one recorder is recording, or released after stop: a further press records nothing.
            if (this.listener.fragment.recordJob != null) {
                return Unit.INSTANCE;
            }
            final Context context = this.listener.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            final Calendar calendar = Calendar.getInstance();
            Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
            // The name embeds getTimeInMillis(), so separate recordings get distinct names. For
            // example, a time of 12345 ms gives noteAudio12345.mp3.
            final String fileName = "noteAudio" + calendar.getTimeInMillis() + ".mp3";
            // recordings are stored in the app-private "AudioType" directory
            final File dir = new ContextWrapper(context).getDir("AudioType", Context.MODE_PRIVATE);
            final String filePath = new File(dir, fileName).toString();
            Intrinsics.checkNotNullExpressionValue(filePath, "requireContext().getAudioFile().toString()");
            // setOutputFile must come before prepare, and prepare before start; MediaRecorder
            // rejects other orders with IllegalStateException.
            RecordFragment.getRecorder(this.listener.fragment).setOutputFile(filePath);
            RecordFragment.getRecorder(this.listener.fragment).prepare();
            RecordFragment.getRecorder(this.listener.fragment).start();
            final RecordFragment fragment = this.listener.fragment;
            final Job volumeJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordVolumeCoroutine(this, null));
            Objects.requireNonNull(fragment);
            Intrinsics.checkNotNullParameter(volumeJob, "<set-?>");
            // recordJob is set only after start returns. If prepare or start throws, recordJob
            // stays null and the stop button does nothing.
            fragment.recordJob = volumeJob;
            fragment.audioPath = filePath;
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as those from MediaRecorder.prepare() unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

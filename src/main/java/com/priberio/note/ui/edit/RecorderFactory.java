/*
 * Builds the MediaRecorder that RecordFragment creates lazily on first use, set up for the
 * microphone, an MPEG-4 container and AMR narrowband audio. Source, then format, then encoder is
 * the order MediaRecorder requires.
 */
package com.priberio.note.ui.edit;

import android.media.MediaRecorder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecorderFactory extends Lambda implements Function0 {
    public static final RecorderFactory INSTANCE = new RecorderFactory();

    public RecorderFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        final MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        return mediaRecorder;
    }
}

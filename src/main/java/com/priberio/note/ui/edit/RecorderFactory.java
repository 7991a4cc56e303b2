package com.priberio.note.ui.edit;

import android.media.MediaRecorder;

import f0.o.b.a_2;
import f0.o.c.l;

/**
 * Builds the recorder used by RecordFragment's lazy delegate.
 */
public final class RecorderFactory extends l implements a_2 {
    public static final RecorderFactory INSTANCE = new RecorderFactory();

    public RecorderFactory() {
        super(0);
    }

    @Override
    public Object a() {
        // Source, output format and encoder must be set before setOutputFile and prepare are
        // called.
        final MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(1);
        mediaRecorder.setOutputFormat(2);
        mediaRecorder.setAudioEncoder(1);
        return mediaRecorder;
    }
}

package app.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.File

/**
 * A file sent as a request body. While it is written, getProgress() gets the share already sent, in percent (0..100),
 * posted from the writing thread.
 */
class ProgressRequestBody(private val file: File) : RequestBody() {

    private val progress = MutableLiveData<Int>()

    fun getProgress(): LiveData<Int> = progress

    override fun contentType() = "application/octet-stream".toMediaTypeOrNull()

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = file.length()
        var sent = 0L
        progress.postValue(0)
        file.source().use { source ->
            while (true) {
                // Reads at most 8192 bytes per call, straight into the sink's buffer.
                val read = source.read(sink.buffer, 8192)
                if (read == -1L) break
                // Passes full segments on as they fill, so progress counts bytes handed on rather
                // than bytes held in memory.
                sink.emitCompleteSegments()
                sent += read
                // Example: 2,500 of 10,000 bytes sent gives 25.
                progress.postValue((sent * 100 / length).toInt())
            }
        }
    }
}

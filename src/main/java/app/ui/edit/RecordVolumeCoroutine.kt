package app.ui.edit

import com.priberio.note.ui.edit.RecordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun recordVolumeCoroutine(owner: RecordFragment.PermissionCallback) {
    // Never exits by itself; only cancelling the caller's coroutine stops it.
    while (1 == 1) {
        withContext(Dispatchers.Main) {
            val maxAmpli = getRecorder(owner.fragment).maxAmplitude
            val vol = maxAmpli * 5
            println("Volume: $vol")
            // About 10 ms between amplitude samples.
            delay(10)
        }
    }
}

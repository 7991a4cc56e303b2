/*
 * Repeatedly reads the maximum amplitude of the recorder for the fragment held by the owner's
 * listener, multiplies it by five and prints it, pausing 10 ms between reads on the main
 * dispatcher. The loop stops only when its coroutine is cancelled, which delay observes.
 */
package app.ui.edit

import com.priberio.note.ui.edit.PermissionCallback
import com.priberio.note.ui.edit.RecordFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun recordVolumeCoroutine(owner: PermissionCallback) {
    while (1 == 1) {
        withContext(Dispatchers.Main) {
            val maxAmpli = RecordFragment.getRecorder(owner.listener.fragment).maxAmplitude
            // For example, an amplitude of 200 prints Volume: 1000.
            val vol = maxAmpli * 5
            println("Volume: $vol")
            delay(10)
        }
    }
}

/** recordVolumeCoroutine as the coroutine block PermissionCallback launches. */
class RecordVolumeCoroutine(private val owner: PermissionCallback, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = recordVolumeCoroutine(owner)
}

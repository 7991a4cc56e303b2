package note.app.shared.util

import android.content.Context
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/* The recorder and dialog helpers under this package's name; the shared ones forward. */

fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

/** job.cancel(cause) in the form R8 left: [mask] & 1 takes the default, no cause. */
fun cancel(job: Job, cause: CancellationException?, mask: Int, marker: Any?) {
    job.cancel(if (mask and 1 != 0) null else cause)
}

fun <T> lazy(initializer: () -> T): Lazy<T> = app.core.lazy(initializer)

fun screenWidth(context: Context): Int = app.core.screenWidth(context)

fun launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: Int,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
    marker: Any?
): Job = app.core.launch(scope, context, start, block, mask, marker)

package app.main.core.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/* app.core.launch under this package's name. */

fun launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: Int,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
    marker: Any?
): Job = app.core.launch(scope, context, start, block, mask, marker)

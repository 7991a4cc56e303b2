package app.notes.core.util

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.core.hide as hideView
import app.core.show as showView

/* The note-list helpers under this package's name; each forwards to app.core. */

fun <T> lazyCreate(initializer: () -> T): Lazy<T> = app.core.lazy(initializer)

fun showView(view: View) = view.showView()

fun hideView(view: View) = view.hideView()

fun launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: Int,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
    marker: Any?
): Job = app.core.launch(scope, context, start, block, mask, marker)

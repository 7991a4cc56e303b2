package app.note.core.util

import android.view.View
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.core.hide as hideView
import app.core.show as showView

/* The calendar and tab helpers under this package's name; show, hide and launch forward. */

/** The string with its first letter in upper case, e.g. "march" becomes "March". */
fun String.capitalize(): String = replaceFirstChar { it.titlecase() }

fun View.show() = showView()

fun View.hide() = hideView()

fun launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: Int,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
    marker: Any?
): Job = app.core.launch(scope, context, start, block, mask, marker)

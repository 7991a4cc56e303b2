package app.note.main.core

import android.view.View
import app.core.util.rotationXAnimator
import java.io.Closeable
import java.io.Reader
import app.core.hide as hideView
import app.core.show as showView

/* The settings-screen helpers under this package's name; the shared ones forward. */

fun show(view: View) = view.showView()

fun hide(view: View) = view.hideView()

/** Turns the view from [from] to [to] degrees over [duration] ms. */
fun rotate(view: View, from: Float, to: Float, duration: Long) = rotationXAnimator(view, from, to, duration)

fun <T> lazy(initializer: () -> T): Lazy<T> = app.core.lazy(initializer)

fun readText(reader: Reader): String = reader.readText()

/** Closes [closeable]; a failure while closing after [cause] is added to [cause] instead. */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable == null) {
        return
    }
    if (cause == null) {
        closeable.close()
    } else {
        try {
            closeable.close()
        } catch (closeFailure: Throwable) {
            cause.addSuppressed(closeFailure)
        }
    }
}

package app.core

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.room.CoroutinesRoom
import app.data.NoteDaoImpl
import com.priberio.note.model.Note
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import dagger.hilt.internal.Preconditions
import java.util.Collections
import java.util.concurrent.Callable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch as launchJob

/** The body of NoteDao.insertNotes: the notes inserted in one transaction; a note whose id is already stored is kept as it is. */
suspend fun insertNotes(dao: NoteDaoImpl, notes: List<Note>) {
    CoroutinesRoom.execute(dao.database, true, Callable {
        dao.database.beginTransaction()
        try {
            notes.forEach { try { dao.insertionAdapter.insert(it) } catch (e: android.database.sqlite.SQLiteConstraintException) { } }
            dao.database.setTransactionSuccessful()
        } finally {
            dao.database.endTransaction()
        }
    })
}

/*
 * The shared helpers that the facades under other package names forward to: Hilt lookups,
 * coroutine launching, show/hide and the Lazy the Java fields hold.
 */

fun <T> getEntryPoint(component: Any, entryPoint: Class<T>): T = EntryPoints.get(component, entryPoint)

/** The one default factory an activity entry point provides, or null when it provides none. */
fun getActivityFactory(factories: Set<ViewModelProvider.Factory>): ViewModelProvider.Factory? =
    if (factories.isEmpty()) null else factories.iterator().next()

/** Hilt's factory for the fragment, or null when Hilt binds none. */
fun getFragmentFactory(fragment: Fragment): ViewModelProvider.Factory? =
    DefaultViewModelFactories.getFragmentFactory(fragment)

fun checkState(expression: Boolean, message: String) {
    Preconditions.checkState(expression, message)
}

/** The application's Hilt component, as a broadcast receiver reaches it. */
fun getGeneratedComponent(context: Context): Any = BroadcastReceiverComponentManager.generatedComponent(context)

fun <T> listOf(element: T): List<T> = Collections.singletonList(element)

/**
 * scope.launch(context, start, block) in the form R8 left: [mask] & 1 takes the default context,
 * [mask] & 2 the default start; otherwise [start] is the CoroutineStart ordinal.
 */
fun launch(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: Int,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
    marker: Any?
): Job = scope.launchJob(
    if (mask and 1 != 0) EmptyCoroutineContext else context!!,
    if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.values()[start],
    block
)

suspend fun <T> withDispatcher(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    withContext(context, block)

/** The display width in pixels. */
fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/** kotlin.lazy, for the Lazy fields of the Java code. */
fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

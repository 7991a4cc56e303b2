/*
 * Wraps collection of holiday notes as a suspending lambda, so launching it runs collect() in the
 * launching coroutine.
 */
package app.notes.core.ui.holiday

import app.holiday.HolidayNoteCollector
import com.priberio.note.ui.holiday.HolidayViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** HolidayNoteCollector as the coroutine block HolidayFragment launches on resume. */
class HolidayNotesLoader(private val viewModel: HolidayViewModel, completion: Continuation<*>?) :
    suspend CoroutineScope.() -> Unit {
    /**
     * Each invocation builds a new collector from the view model.
     */
    override suspend fun invoke(scope: CoroutineScope) = HolidayNoteCollector(viewModel).collect()
}

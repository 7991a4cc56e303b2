/*
 * Shows a month-grid calendar limited to a fixed range of months, a weekday legend, and a list of
 * notes for the chosen day. setupViews configures the calendar, hands the fragment to the day
 * binder and scroll listener, wires the buttons, and feeds the note adapter from two view model
 * LiveData streams. setupObservers then asks the view model for today's day and month notes.
 * Tapping a day updates selectedDate, the header and the legend, and requests notes again; the
 * add-note menu creates a note dated to selectedDate.
 */
package com.priberio.note.ui.main.calendar

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.CalendarAdapter
import app.ui.base.BaseNavFragment
import app.note.core.binding.ItemCalendarBinding
import app.main.MainToEditorAction
import app.note.calendar.CalendarDayBinder
import app.note.calendar.CalendarMonthUpdater
import app.note.core.util.capitalize
import app.util.hide
import app.util.show
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.ViewContainer
import com.priberio.colornote.widget.R
import com.priberio.note.model.Note
import com.priberio.note.ui.MainSingleActivity
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale
import unnamed.CalendarObserver

class CalenderFragment : BaseNavFragment(R.layout.fragment_calendar), View.OnClickListener {

    /**
     * Scoped to the activity, so other fragments of the same activity get this same view model
     * instance.
     */
    val viewModel: CalendarViewModel by activityViewModels()

    /**
     * Captured once when the fragment is created; it does not roll over if the screen stays open
     * past midnight.
     */
    @JvmField val today = LocalDate.now()
    /**
     * Assigned first in setupViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedDate: LocalDate
    /**
     * Starting month for the prev/next buttons; not private, and Java code can also read it
     * through getCurrentMonth.
     */
    lateinit var currentMonth: YearMonth

    private lateinit var minDate: YearMonth
    private lateinit var maxDate: YearMonth

    lateinit var noteAdapter: CalendarAdapter

    override fun setupViews() {
        selectedDate = today
        // Inclusive bounds for both the calendar setup and the prev/next clamping in onClick.
        minDate = YearMonth.of(2021, 1)
        maxDate = YearMonth.of(2050, 12)
        currentMonth = YearMonth.now()

        // With Locale.US the first day is SUNDAY (ordinal 6): rhs is [SUNDAY], lhs is
        // MONDAY..SATURDAY, giving SUNDAY through SATURDAY.
        fun getDaysOfWeek(firstDayOfWeek: DayOfWeek = WeekFields.of(Locale.US).firstDayOfWeek): Array<DayOfWeek> {
            val daysOfWeek = DayOfWeek.values()
            // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
            // Only necessary if firstDayOfWeek != DayOfWeek.MONDAY which has ordinal 0.
            if (firstDayOfWeek != DayOfWeek.MONDAY) {
                val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
                val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
                return rhs + lhs
            }
            return daysOfWeek
        }

        val dateOfWeek = getDaysOfWeek()
        // Only the first element of the reordered array is used, as the calendar's first day of
        // week.
        requireView().findViewById<CalendarView>(R.id.exOneCalendar).setup(minDate, maxDate, dateOfWeek.first())

        requireView().findViewById<CalendarView>(R.id.exOneCalendar).run {
            // The flag brackets the four settings so they can take effect together in the single
            // updateAdapterMonthConfig call below.
            internalConfigUpdate = true
            inDateStyle = InDateStyle.ALL_MONTHS
            // Together with ALL_MONTHS and maxRowCount 6, every month is laid out as a full
            // six-week grid, padded with days of the neighbouring months.
            outDateStyle = OutDateStyle.END_OF_GRID
            maxRowCount = 6
            hasBoundaries = true
            internalConfigUpdate = false
            updateAdapterMonthConfig()
        }
        requireView().findViewById<CalendarView>(R.id.exOneCalendar).scrollToDate(today)

        // Highlights today's column in the legend using the short US day name, for example "Mon".
        updateLegendColors(today.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US))
        // Header shows the capitalized full US month name followed by the year.
        requireView().findViewById<TextView>(R.id.tvMonth).text = "${
            today.month.getDisplayName(
                TextStyle.FULL,
                Locale.US
            ).capitalize()
        } ${today.year}"

        requireView().findViewById<CalendarView>(R.id.exOneCalendar)
            .dayBinder = CalendarDayBinder(this)

        requireView().findViewById<CalendarView>(R.id.exOneCalendar).monthScrollListener =
            CalendarMonthUpdater(this)
        with(requireView()) {
            findViewById<ImageView>(R.id.ivNext).setOnClickListener(this@CalenderFragment)
            findViewById<ImageView>(R.id.ivPrev).setOnClickListener(this@CalenderFragment)
            findViewById<ImageView>(R.id.ivNow).setOnClickListener(this@CalenderFragment)
            findViewById<TextView>(R.id.tvAddNote).setOnClickListener(this@CalenderFragment)
        }

        noteAdapter = CalendarAdapter()
        // A passCode of exactly six characters sends the note to the unlock dialog; a null or
        // other-length passCode opens the editor. Both routes get the same bundle.
        noteAdapter.onNoteClick = { (requireActivity() as MainSingleActivity).navController.navigate(if (it.passCode?.length == 6) R.id.action_mainFragment_to_unlockDialog else R.id.action_mainFragment_to_main_nav_editor, MainToEditorAction(it, true).toBundle()) }
        requireView().findViewById<RecyclerView>(R.id.rvNoteCalendar).adapter = noteAdapter

        // Each stream has two observers: these fill the adapter, and the CalendarObserver ones
        // below receive 0 for liveNotesLiveData and 1 for notesLiveData.
        viewModel.liveNotesLiveData.observe(viewLifecycleOwner, Observer {
            noteAdapter.checklistNotes = it
        })
        viewModel.notesLiveData.observe(viewLifecycleOwner, Observer {
            noteAdapter.noteOfCalender = it
        })
        viewModel.liveNotesLiveData.observe(viewLifecycleOwner, CalendarObserver<List<Note>>(0, this))
        viewModel.notesLiveData.observe(viewLifecycleOwner, CalendarObserver<List<Note>>(1, this))
    }

    override fun setupObservers() {
        // getInstance starts at the current moment, so the day of month and time of day stay those
        // of now.
        val time = Calendar.getInstance()
        time.set(Calendar.YEAR, today.year)
        time.set(Calendar.MONTH, today.monthValue - 1)
        viewModel.getNoteByDay(time.time)
        viewModel.getNoteByMonth(time.time)
    }

    /**
     * The parameter shadows the today field. Legend children must have ids legendText1 to
     * legendTextN, with N equal to childCount. A match is a case-insensitive "contains", so a
     * legend with empty text would always be highlighted.
     */
    private fun updateLegendColors(today: String) {
        val legendLayout =
            requireView().findViewById<LinearLayout>(R.id.legendLayout)
        for (i in 1..legendLayout.childCount) {
            val legendText: TextView =
                legendLayout.findViewById(resources.getIdentifier("legendText$i", "id", requireContext().packageName))
            if (today.toLowerCase(Locale.US)
                    .contains(legendText.text.toString().toLowerCase(Locale.US))
            ) {
                legendText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text,
                        null
                    )
                )
            } else {
                legendText.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.text_2,
                        null
                    )
                )
            }
        }
    }

    /**
     * Compares the clicked view against each view looked up by id, so the first branch whose view
     * equals v runs.
     */
    override fun onClick(v: View) {
        when (v) {
            requireView().findViewById<ImageView>(R.id.ivNext) -> {
                // Stepping only while strictly before maxDate keeps currentMonth from ever passing
                // maxDate; isAfter(minDate) does the same at the lower bound.
                if (currentMonth.isBefore(maxDate)) {
                    currentMonth = currentMonth.plusMonths(1)
                    requireView().findViewById<CalendarView>(R.id.exOneCalendar)
                        .smoothScrollToMonth(currentMonth)
                }
            }

            requireView().findViewById<ImageView>(R.id.ivPrev) -> {
                if (currentMonth.isAfter(minDate)) {
                    currentMonth = currentMonth.minusMonths(1)
                    requireView().findViewById<CalendarView>(R.id.exOneCalendar)
                        .smoothScrollToMonth(currentMonth)
                }
            }

            // Scrolls to the current month but leaves currentMonth unchanged here.
            requireView().findViewById<ImageView>(R.id.ivNow) -> {
                requireView().findViewById<CalendarView>(R.id.exOneCalendar)
                    .smoothScrollToMonth(YearMonth.now())
            }

            requireView().findViewById<TextView>(R.id.tvAddNote) -> {

                val popupMenu = PopupMenu(requireContext(), requireView().findViewById(R.id.tvAddNote))
                popupMenu.menuInflater
                    .inflate(R.menu.menu_calendar_add_text_menu, popupMenu.menu)
                popupMenu.setOnMenuItemClickListener {
                    // Calendar.set only records fields and recomputes when time is read, so
                    // setting the day before the month cannot clamp to a shorter month. The time
                    // of day stays that of now.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.DAY_OF_MONTH, selectedDate.dayOfMonth)
                    calendar.set(Calendar.MONTH, selectedDate.monthValue - 1)
                    calendar.set(Calendar.YEAR, selectedDate.year)
                    when (it.itemId) {
                        R.id.text -> {
                            val action = MainToEditorAction(
                                Note(
                                    alarm = calendar.time,
                                    typeNote = "Text"
                                ),
                                false
                            )
                            (requireActivity() as MainSingleActivity).navController.navigate(action)
                        }
                        R.id.checklist -> {
                            val action = MainToEditorAction(
                                Note(
                                    alarm = calendar.time,
                                    typeNote = "CheckList"
                                ),
                                false
                            )
                            (requireActivity() as MainSingleActivity).navController.navigate(action)
                        }
                    }
                    // Returning true marks the menu click as handled for every item, including ids
                    // that match neither branch.
                    true
                }
                popupMenu.show()


            }
        }
    }

    /**
     * Holds one calendar cell. day is lateinit, so a cell clicked before day is assigned throws.
     */
    inner class DayViewHolder(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        @JvmField val dayText: TextView = ItemCalendarBinding.bind(view).exOneDayText
        @JvmField val notes: RecyclerView = ItemCalendarBinding.bind(view).rvNote

        init {
            view.setOnClickListener {
                // Only the month number is compared, not the year, so padding days from
                // neighbouring months are ignored on click.
                if (day.date.monthValue != currentMonth.monthValue) {
                    return@setOnClickListener
                }
                updateLegendColors(day.date.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.US))

                selectedDate = day.date
                // Days before today hide the add-note button, so new notes can only be dated today
                // or later.
                if (day.date.isBefore(today)) {
                    requireView().findViewById<TextView>(R.id.tvAddNote).hide()
                } else {
                    requireView().findViewById<TextView>(R.id.tvAddNote).show()
                }
                when {
                    day.date.isEqual(today) -> requireView().findViewById<TextView>(R.id.tvDate).text =
                        getString(R.string.today)
                    else -> requireView().findViewById<TextView>(R.id.tvDate).text =
                        day.date.format(DateTimeFormatter.ofPattern("MMM d"))
                }

                // Built the same way as in setupObservers, but with the tapped day of month; the
                // time of day stays that of now.
                val time = Calendar.getInstance()
                time.set(Calendar.YEAR, day.date.year)
                time.set(Calendar.MONTH, day.date.monthValue - 1)
                time.set(Calendar.DAY_OF_MONTH, day.day)

                // Both the day list and the month data are refreshed, because the tapped day may
                // lie in a different month than the one loaded last.
                viewModel.getNoteByDay(time.time)
                viewModel.getNoteByMonth(time.time)

            }
        }
    }

    /** The view with this id in the fragment's view (what the Java binder and listeners look views up by). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Intentionally empty; this screen does all its setup in setupViews and setupObservers.
     */
    override fun onFragmentReady() {}

    companion object {
        /**
         * Static accessors let Java callers read selectedDate, which is private, and currentMonth
         * through the fragment instance.
         */
        @JvmStatic
        fun getSelectedDate(fragment: CalenderFragment): LocalDate = fragment.selectedDate

        @JvmStatic
        fun getCurrentMonth(fragment: CalenderFragment): YearMonth = fragment.currentMonth
    }
}

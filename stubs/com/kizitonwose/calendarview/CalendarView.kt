// Stand-in for CalendarView 1.x's CalendarView (com.kizitonwose.calendarview, JitPack only): a
// horizontal, paged list of months from startMonth to endMonth. Each month is a grid of weeks, 7 day
// cells a row, starting on firstDayOfWeek; each week runs into the months around it (in-dates on
// every month, out-dates to the end of the grid of maxRowCount weeks). A cell is inflated from the
// layout's cv_dayViewResource attribute, made into a container by dayBinder.create and bound through
// dayBinder.bind. monthScrollListener hears of the month shown once scrolling stops.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var dayViewResource = 0

    var dayBinder: DayBinder? = null
        set(value) {
            field = value
            adapter?.notifyDataSetChanged()
        }

    var monthScrollListener: ((CalendarMonth) -> Any?)? = null

    /** While true, the month settings below wait for updateAdapterMonthConfig(). */
    @JvmField
    var internalConfigUpdate = false

    var inDateStyle = InDateStyle.ALL_MONTHS
        set(value) {
            field = value
            if (!internalConfigUpdate) updateAdapterMonthConfig()
        }

    var outDateStyle = OutDateStyle.END_OF_GRID
        set(value) {
            field = value
            if (!internalConfigUpdate) updateAdapterMonthConfig()
        }

    var maxRowCount = 6
        set(value) {
            field = value
            if (!internalConfigUpdate) updateAdapterMonthConfig()
        }

    /** Each month keeps to its own page. */
    var hasBoundaries = true
        set(value) {
            field = value
            // This setter, like those of inDateStyle and outDateStyle, only rebuilds the same
            // months, because daysOf reads none of these three. So in this stub each page always
            // starts at the week of the 1st and is padded to whole weeks. In the library,
            // hasBoundaries = false runs the weeks on in one list without month pages.
            if (!internalConfigUpdate) updateAdapterMonthConfig()
        }

    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.SUNDAY
    private val months = ArrayList<CalendarMonth>()
    private var shownMonth: YearMonth? = null

    init {
        if (attrs != null) {
            for (i in 0 until attrs.attributeCount) {
                // Only cv_dayViewResource is read from the layout in this stub. The library also
                // takes attributes such as cv_orientation, cv_scrollMode, cv_monthHeaderResource,
                // cv_inDateStyle and cv_maxRowCount from the layout, while here the list is always
                // horizontal and paged, with no month headers.
                if (attrs.getAttributeName(i) == "cv_dayViewResource") {
                    dayViewResource = attrs.getAttributeResourceValue(i, 0)
                }
            }
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(this)
        adapter = MonthAdapter()
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A scroll made by a layout (scrollToPosition) reports here with no drag under way.
                if (scrollState == SCROLL_STATE_IDLE) notifyMonthScrolled()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyMonthScrolled()
            }
        })
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        updateAdapterMonthConfig()
    }

    /** Lays the months out again with the current settings. */
    fun updateAdapterMonthConfig() {
        months.clear()
        val start = startMonth ?: return
        val end = endMonth ?: return
        var month = start
        while (!month.isAfter(end)) {
            months.add(CalendarMonth(month))
            month = month.plusMonths(1)
        }
        shownMonth = null
        adapter?.notifyDataSetChanged()
    }

    fun scrollToDate(date: LocalDate) {
        val index = indexOf(YearMonth.from(date))
        if (index >= 0) scrollToPosition(index)
    }

    fun smoothScrollToMonth(month: YearMonth) {
        val index = indexOf(month)
        if (index >= 0) smoothScrollToPosition(index)
    }

    /** Binds the days of that month again. */
    fun notifyMonthChanged(month: YearMonth) {
        val index = indexOf(month)
        if (index >= 0) adapter?.notifyItemChanged(index)
    }

    private fun indexOf(month: YearMonth): Int {
        val start = startMonth ?: return -1
        val index = ChronoUnit.MONTHS.between(start, month).toInt()
        return if (index in months.indices) index else -1
    }

    private fun notifyMonthScrolled() {
        val manager = layoutManager as LinearLayoutManager
        var index = manager.findFirstCompletelyVisibleItemPosition()
        if (index == NO_POSITION) index = manager.findFirstVisibleItemPosition()
        if (index !in months.indices) return
        val month = months[index]
        if (month.yearMonth != shownMonth) {
            shownMonth = month.yearMonth
            monthScrollListener?.invoke(month)
        }
    }

    /** The days of the grid of a month: whole weeks from the week of its 1st, maxRowCount weeks at least. */
    private fun daysOf(month: YearMonth): List<CalendarDay> {
        val first = month.atDay(1)
        val lead = (first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7
        val weeks = maxOf((lead + month.lengthOfMonth() + 6) / 7, maxRowCount)
        var date = first.minusDays(lead.toLong())
        val days = ArrayList<CalendarDay>(weeks * 7)
        repeat(weeks * 7) {
            days.add(CalendarDay(date))
            date = date.plusDays(1)
        }
        return days
    }

    private inner class MonthHolder(val page: LinearLayout) : ViewHolder(page) {
        val containers = ArrayList<ViewContainer>()
        var binder: DayBinder? = null
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {

        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val page = LinearLayout(parent.context)
            page.orientation = LinearLayout.VERTICAL
            page.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            return MonthHolder(page)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val binder = dayBinder ?: return
            val days = daysOf(months[position].yearMonth)
            if (holder.binder !== binder || holder.containers.size != days.size) {
                holder.page.removeAllViews()
                holder.containers.clear()
                holder.binder = binder
                val inflater = LayoutInflater.from(holder.page.context)
                var row: LinearLayout? = null
                for (i in days.indices) {
                    if (i % 7 == 0) {
                        row = LinearLayout(holder.page.context)
                        holder.page.addView(row, LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
                    }
                    val cell = inflater.inflate(dayViewResource, row, false)
                    val height = cell.layoutParams?.height ?: LinearLayout.LayoutParams.WRAP_CONTENT
                    row!!.addView(cell, LinearLayout.LayoutParams(0, height, 1f))
                    holder.containers.add(binder.create(cell))
                }
            }
            days.forEachIndexed { i, day -> binder.bind(holder.containers[i], day) }
        }
    }
}

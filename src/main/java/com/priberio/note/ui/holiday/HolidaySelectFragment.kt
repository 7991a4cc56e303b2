/*
 * Shows the notes not yet marked as holiday in a two-column grid, and lets the user tick some and
 * save them as holiday notes. The fragment shares an activity-scoped HolidayViewModel with its
 * activity. On start, the view model loads the non-holiday notes into its LiveData, and the
 * observer passes that list to the adapter. Save sends the ticked notes, copied with isHoliday
 * set, back to the view model before leaving.
 */
package com.priberio.note.ui.holiday

import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.NoteAdapter
import app.util.hide
import app.util.show
import app.holiday.HolidaySelectNoteClickHandler
import app.ui.base.BaseNavFragment
import com.priberio.colornote.widget.R
import com.priberio.note.model.Note

class HolidaySelectFragment : BaseNavFragment(R.layout.fragment_holiday_select) {
    private val viewModel: HolidayViewModel by activityViewModels()
    /**
     * Lazy, so the click handler gets this fragment when setupViews first uses the adapter.
     */
    private val adapter by lazy { NoteAdapter(HolidaySelectNoteClickHandler(this), selectable = true, deletable = true) }
    private val spanCount = 2

    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.rcvNote).layoutManager =
            GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvNote).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rcvNote).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                // Positions 0 and 1 form the first row and get the large top gap; parity picks the
                // column, so position 3 gets top 5sdp, left 3sdp and right 5sdp, putting the wider
                // margin on the outer edge.
                val topMargin = resources.getDimension(R.dimen._50sdp).toInt()
                val margin = resources.getDimension(R.dimen._5sdp).toInt()
                val padding = resources.getDimension(R.dimen._3sdp).toInt()

                if (position < spanCount) {
                    outRect.top = topMargin
                } else {
                    outRect.top = margin
                }

                if (position % 2 == 0) {
                    outRect.right = padding
                    outRect.left = margin
                } else {
                    outRect.left = padding
                    outRect.right = margin
                }
            }
        })
        requireView().findViewById<TextView>(R.id.tvSave).setOnClickListener {
            val holidayNoteList: ArrayList<Note> = ArrayList()
            // Takes the ticked notes, from currentList at the same position as their checkedStates.
            for (i in adapter.checkedStates.indices) {
                if (adapter.checkedStates[i]) holidayNoteList.add(adapter.currentList[i].copy(isHoliday = true))
            }
            // The write runs in the activity-scoped view model's coroutine scope, so going back
            // right away does not cancel it.
            viewModel.setHolidayNote(holidayNoteList)
            requireActivity().onBackPressed()
        }
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun setupObservers() {
        viewModel.getHolidayNotes().observe(this) {
            // A null or empty list shows the placeholder, and the list is still submitted so the
            // grid clears.
            if (it.isNullOrEmpty()) {
                requireView().findViewById<ImageView>(R.id.imageEmpty).show()
            } else {
                requireView().findViewById<ImageView>(R.id.imageEmpty).hide()
            }
            adapter.submitList(it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloads on every start, replacing whatever list the LiveData held, including the holiday
        // list posted after a save.
        viewModel.nonHolidayNoteCollector()
    }

    override fun onFragmentReady() {}
}

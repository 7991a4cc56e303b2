/*
 * Shows trashed notes in a two-column grid and wires the select, recover and delete controls.
 * setupViews sets the layout manager, the adapter, the spacing decoration and TrashActionListener
 * instances. setupObservers feeds the view model's trash list into the adapter, and every new list
 * resets the adapter to non-selection mode with the "all" labels. Background work is launched on
 * the view model's scope once from setupObservers and again on every resume.
 */
package com.priberio.note.ui.setting

import android.graphics.Rect
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.NoteAdapter
import app.util.hide
import app.util.show
import app.setting.background.ExpiredNoteCleanupTask
import app.setting.background.NoteClickReference
import app.setting.background.TrashRefreshTask
import app.ui.base.BaseNavFragment
import com.priberio.colornote.widget.R
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.launch

class NoteTrashFragment : BaseNavFragment(R.layout.fragment_trash) {

    /**
     * Scoped to the activity, so the same instance and its list survive this fragment being
     * recreated.
     */
    val viewModel: NoteTrashViewModel by activityViewModels()

    private val spanCount = 2

    /**
     * Created on first access; TrashActionListener reads its deletable flag, checkedStates and
     * currentList.
     */
    val adapter: NoteAdapter by lazy { NoteAdapter(NoteClickReference(this), null, true, false) }

    override fun onFragmentReady() {}

    override fun setupObservers() {
        // Observed with the fragment itself as lifecycle owner; a null or empty list shows the
        // empty-state layout, and any list also leaves selection mode.
        viewModel.getTrashNotes().observe(
            this,
            Observer { notes ->
                if (notes.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.lnEmpty).show()
                } else {
                    requireView().findViewById<LinearLayout>(R.id.lnEmpty).hide()
                }
                adapter.deletable = false
                adapter.submitList(notes)
                requireView().findViewById<TextView>(R.id.tvRecover).text = getString(R.string.recover_all)
                requireView().findViewById<TextView>(R.id.tvDelete).text = getString(R.string.delete_all)
                requireView().findViewById<TextView>(R.id.tvSelect).text = getString(R.string.select)
            },
        )
        // viewModelScope jobs run until the view model is cleared, not just while this fragment's
        // view exists.
        viewModel.viewModelScope.launch(block = ExpiredNoteCleanupTask(viewModel))
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewModelScope.launch(block = TrashRefreshTask(viewModel))
    }

    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.noteItem).layoutManager =
            GridLayoutManager(requireContext(), spanCount, RecyclerView.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.noteItem).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.noteItem).addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
                    // Offsets are in pixels from the scaled dimens; with spanCount 2, positions 0
                    // and 1 get top=space and every later row gets top=2*space.
                    val space = resources.getDimension(R.dimen._5sdp).toInt()
                    val space2 = resources.getDimension(R.dimen._3sdp).toInt()
                    if (position < spanCount) {
                        outRect.top = space
                    } else {
                        outRect.top = space * 2
                    }
                    // Even positions are the left column: position 4 gets left=space and
                    // right=space2, and position 5 the reverse, so the wider gaps sit at the
                    // grid's outer edges.
                    if (position % 2 == 0) {
                        outRect.right = space2
                        outRect.left = space
                    } else {
                        outRect.left = space2
                        outRect.right = space
                    }
                }
            },
        )

        // Action codes: 0 back, 1 toggle selection, 2 recover, 3 delete.
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(TrashActionListener(0, this))
        requireView().findViewById<TextView>(R.id.tvSelect).setOnClickListener(TrashActionListener(1, this))
        requireView().findViewById<TextView>(R.id.tvRecover).setOnClickListener(TrashActionListener(2, this))
        requireView().findViewById<TextView>(R.id.tvDelete).setOnClickListener(TrashActionListener(3, this))
    }
}

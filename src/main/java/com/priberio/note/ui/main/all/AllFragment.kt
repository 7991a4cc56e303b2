/*
 * Shows the notes as a grid under a three-tab header and keeps both in step with the
 * activity-scoped MainViewModel. setupViews builds the RecyclerView and TabLayout once.
 * setupObservers then feeds note lists into the single lazy adapter, rebuilds the grid when the
 * layout type changes, and applies sort modes. spanCount is shared state: the layoutType observer
 * rewrites it, and the item decoration reads it on every offset call.
 */
package com.priberio.note.ui.main.all

import android.graphics.Rect
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.NoteAdapter
import app.util.hide
import app.util.show
import app.main.NoteBgColorComparator
import app.main.all.AllIndicatorRunnable
import app.main.all.AllNoteClickHandler
import app.main.all.AllTabListener
import app.ui.base.BaseNavFragment
import com.google.android.material.tabs.TabLayout
import com.priberio.colornote.widget.R
import com.priberio.note.ui.main.MainViewModel

class AllFragment : BaseNavFragment(R.layout.fragment_all) {
    /**
     * Number of grid columns. It starts at 2, the same as layout types 3 and 4, and is set before
     * each new GridLayoutManager is built.
     */
    private var spanCount = 2
    var selectedTab = DEFAULT_TAB
    /**
     * Inner class, so it reads the fragment's current spanCount and resources on each call rather
     * than values fixed at construction.
     */
    inner class CustomizedItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
            val marginTop = resources.getDimension(R.dimen._50sdp).toInt()
            val mMarginStart = resources.getDimension(R.dimen._5sdp).toInt()
            val mMarginEnd = resources.getDimension(R.dimen._3sdp).toInt()


            // Only the first row gets the large top gap: positions 0 and 1 with two columns, only
            // position 0 with one column.
            if (position < spanCount) {
                outRect.top = marginTop
            } else {
                outRect.top = mMarginStart

            }
            // Side margins alternate by position parity. Even positions get 5sdp left and 3sdp
            // right; odd positions get the mirror image.
            if (position % 2 == 0) {
                outRect.right = mMarginEnd
                outRect.left = mMarginStart
            } else {
                outRect.left = mMarginEnd
                outRect.right = mMarginStart
            }
        }
    }

    val viewModel: MainViewModel by activityViewModels()
    private val adapter: NoteAdapter by lazy {
        NoteAdapter(
            click = AllNoteClickHandler(this)
        )
    }

    /**
     * List order fixes the tab positions 0, 1 and 2. The strip-width code below reads exactly
     * three tab views.
     */
    private val tabTitles: List<Int> by lazy {
        listOf(
            R.string.other,
            R.string.pin,
            R.string.note_widget
        )
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.noteItem).apply {
            layoutManager = GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false)
            adapter = this@AllFragment.adapter
            addItemDecoration(CustomizedItemDecoration())
        }

        requireView().findViewById<TabLayout>(R.id.tabNotType).apply {
            for (title in tabTitles) {
                val tab = newTab()
                tab.text = getString(title) // Retrieve the string resource
                // Only the first tab added is selected, because tabCount is 0 just for it.
                addTab(tab, tabCount == 0)

                // Relies on the TabLayout's first child being the tab strip, each tab view being a
                // LinearLayout, and that view's second child being the title TextView.
                val tabLayout = getChildAt(0) as ViewGroup
                val tabTextView = (tabLayout.getChildAt(tab.position) as LinearLayout).getChildAt(1) as TextView
                tabTextView.setTypeface(null, Typeface.NORMAL)
            }
            // This listener is attached after the tabs are added, so it misses the first tab's
            // initial selection. From then on it bolds the selected title and resets the one left.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    val tabLayout = getChildAt(0) as ViewGroup
                    val tabTextView = (tabLayout.getChildAt(tab.position) as LinearLayout).getChildAt(1) as TextView
                    tabTextView.setTypeface(null, Typeface.BOLD)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val tabLayout = getChildAt(0) as ViewGroup
                    val tabTextView = (tabLayout.getChildAt(tab.position) as LinearLayout).getChildAt(1) as TextView
                    tabTextView.setTypeface(null, Typeface.NORMAL)

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
            addOnTabSelectedListener(AllTabListener(this@AllFragment))
            post(AllIndicatorRunnable(this@AllFragment))
            // Deferred with post so the tab views have been measured; before layout their widths
            // are 0.
            post {
                (getChildAt(0) as ViewGroup).apply {
                    // The strip gets three quarters of the summed tab widths. For example, tabs of
                    // 120, 100 and 140 px give 360*3/4 = 270 px.
                    val stripWidth: Int =
                        (getChildAt(0).width + getChildAt(1).width + getChildAt(2).width)*3/4
                    layoutParams = android.widget.FrameLayout.LayoutParams(stripWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setSelectedTabIndicatorHeight(resources.getDimension(R.dimen._2sdp).toInt())
                }
            }
        }
    }

    override fun setupObservers() {
        // An empty list shows the empty-state image and any other list hides it; the list is
        // submitted either way.
        viewModel.notes.observe(viewLifecycleOwner) { notes ->
            if (notes.isEmpty()) {
                requireView().findViewById<ImageView>(R.id.imageEmpty)
                    .show()

            } else {
                requireView().findViewById<ImageView>(R.id.imageEmpty)
                    .hide()
            }
            adapter.submitList(notes)
        }
        viewModel.layoutType.observe(this) {
            // Null is ignored. Types 1 and 2 give one column and types 3 and 4 give two. Any other
            // value keeps the previous spanCount but still restyles the adapter and rebuilds the
            // grid.
            if (it != null) {
                when(it) {
                    1 -> {
                        spanCount = 1
                    }
                    2 -> {
                        spanCount = 1
                    }
                    3 -> {
                        spanCount = 2
                    }
                    4 -> {
                        spanCount = 2
                    }

                }
                adapter.setLayoutStyle(it)
                // Span count is passed only to the GridLayoutManager constructor here, so a new
                // manager is built. notifyDataSetChanged then rebinds every item in the new style.
                requireView().findViewById<RecyclerView>(R.id.noteItem).apply {
                    layoutManager = GridLayoutManager(requireContext(), spanCount, GridLayoutManager.VERTICAL, false)
                }
                adapter.notifyDataSetChanged()
            }


        }
        // distinctUntilChanged drops repeats of the same mode, so writing 2 back in case 2 does
        // not run that branch again.
        androidx.lifecycle.Transformations.distinctUntilChanged(viewModel.sortMode).observe(this) {
            when(it) {
                1 -> {
                    viewModel.sortByAlarm()
                }
                2 -> {
                    // Colour sorting is done here on the current list instead of in the ViewModel.
                    // A null list leaves the notes and sortMode unchanged.
                    val notes = viewModel.notes.value?.sortedWith(NoteBgColorComparator())
                    if (notes != null) {
                        viewModel.notes.value = notes

                        viewModel.sortMode.value = 2
                    }
                }
                3 -> {
                    viewModel.sortByTitle()
                }
                4 -> {
                    viewModel.sortByCreatedDateTime()
                }
                5 -> {
                    viewModel.sortByUpdateDateTime()
                }
            }
        }

    }

    override fun onFragmentReady() {}

    companion object {
        const val DEFAULT_TAB = 0
    }
}

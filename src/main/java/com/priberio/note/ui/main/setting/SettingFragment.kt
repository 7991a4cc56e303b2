package com.priberio.note.ui.main.setting

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.TabMenuAdapter
import app.note.setting.tabs.TabMenuClickHandler
import app.note.setting.tabs.TabMenuRemoveHandler
import app.ui.base.BaseNavFragment
import app.ui.reorder.ItemMoveCallback
import app.ui.reorder.OnItemMoveListener
import com.priberio.colornote.widget.R
import com.priberio.note.model.TabMenu
import com.priberio.note.ui.main.MainViewModel
import java.util.Collections

/**
 * The Setting tab: the custom tabs in position order, then a cell that adds one. A tap opens
 * EditTabMenuDialog, the remove mark asks before deleting, and a drag reorders the tabs.
 */
class SettingFragment : BaseNavFragment(R.layout.fragment_tab_setting), OnItemMoveListener {

    val viewModel: SettingViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    // The handlers implement the raw Function1, so they are cast to the adapter's types.
    @Suppress("UNCHECKED_CAST")
    private val adapter by lazy {
        TabMenuAdapter(TabMenuClickHandler(this) as Function1<TabMenu, Unit>, TabMenuRemoveHandler(this) as Function1<TabMenu, Unit>)
    }

    private var tabMenus = mutableListOf<TabMenu>()

    override fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.rvTabMenu).apply {
            adapter = this@SettingFragment.adapter
            ItemTouchHelper(ItemMoveCallback(this@SettingFragment)).attachToRecyclerView(this)
        }
    }

    override fun setupObservers() {
        viewModel.tabMenusLiveData.observe(viewLifecycleOwner) {
            // A null list shows only the adder cell.
            tabMenus = it.orEmpty().toMutableList()
            // The adder cell goes last, at position tabMenus.size, with type 1 and not removable.
            // It is in the adapter's list only, never in tabMenus.
            adapter.submitList(tabMenus + TabMenu(title = "", position = tabMenus.size, color = "", type = 1, removable = false))
        }
        // The main tab bar lists the tabs too.
        viewModel.updatedLiveData.observe(viewLifecycleOwner) {
            mainViewModel.loadMenu()
        }
    }

    override fun onStart() {
        super.onStart()
        // Reloaded on every start, not only when the view is made.
        viewModel.loadTabs()
    }

    /** Swaps the two tabs and stores every tab's new position. */
    override fun onItemMoved(from: Int, to: Int) {
        Collections.swap(tabMenus, from, to)
        // Every tab is rewritten with its index. For example, swapping 0 and 2 in [A, B, C] stores
        // C at 0, B at 1 and A at 2.
        viewModel.updateTabs(tabMenus.mapIndexed { index, tab -> tab.copy(position = index) })
    }

    override fun onFragmentReady() {}

    companion object {
        const val DEFAULT_TAB = 0
    }
}

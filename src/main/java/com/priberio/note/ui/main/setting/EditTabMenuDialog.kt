package com.priberio.note.ui.main.setting

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.ColorPickerAdapter
import app.note.setting.tabs.ColorChooseFunction
import app.note.setting.tabs.EditTabMenuDialogArgs
import app.note.setting.tabs.TabMenuItemDecoration
import com.priberio.colornote.widget.R
import com.priberio.note.model.TabMenu

/**
 * Adds a tab (no tabMenu argument) or renames and recolours the given one. The swatches: 0 resets
 * to white, 1 opens the colour picker, the rest are presets.
 */
class EditTabMenuDialog : DialogFragment(R.layout.dialog_edit_tab_menu) {

    private val viewModel: SettingViewModel by activityViewModels()

    private lateinit var tab: TabMenu

    /** The colour the tab is saved with (a preset, white, or the picker's colour). */
    var borderColor = "#FFFFFF"

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun currentTab(): TabMenu = tab

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = EditTabMenuDialogArgs.fromBundle(requireArguments())
        // A new tab goes after the existing ones.
        tab = args.tabMenu ?: TabMenu(
            title = "",
            position = viewModel.tabMenusLiveData.value?.size ?: 0,
            color = borderColor
        )
        // A new tab starts white. With three tabs loaded it takes position 3, and 0 if none have
        // loaded yet.
        borderColor = tab.color
        view.findViewById<EditText>(R.id.etTabTitle).setText(tab.title)

        // Indexes 0 and 1 are the reset and picker cells, not colours; the presets start at index
        // 2.
        val colors = listOf(
            "", "", "#FF0000", "#00FF00", "#0000FF", "#FFFF00", "#00FFFF", "#FF00FF",
            "#C0C0C0", "#808080", "#000000"
        )
        val colorAdapter = ColorPickerAdapter(ColorChooseFunction(this))
        view.findViewById<RecyclerView>(R.id.rvTabColor).apply {
            adapter = colorAdapter
            addItemDecoration(TabMenuItemDecoration(this@EditTabMenuDialog))
        }
        colorAdapter.submitList(colors)

        view.findViewById<TextView>(R.id.tvSave).setOnClickListener {
            val title = view.findViewById<EditText>(R.id.etTabTitle).text.toString()
            // The title is saved as typed, with no trimming and no check for empty.
            val saved = tab.copy(title = title, color = borderColor)
            // The argument, not the tab, decides between add and update.
            if (args.tabMenu == null) {
                viewModel.addTab(saved)
            } else {
                viewModel.updateTab(saved)
            }
            dismiss()
        }
    }
}

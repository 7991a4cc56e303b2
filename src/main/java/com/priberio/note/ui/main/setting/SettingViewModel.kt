package com.priberio.note.ui.main.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.NoteDao
import app.data.TabMenuDao
import app.note.setting.tabs.addTabMenu
import app.note.setting.tabs.loadValues
import app.note.setting.tabs.updateTabMenu
import app.note.setting.tabs.updateTabMenuList
import com.priberio.note.model.TabMenu
import kotlinx.coroutines.launch

/**
 * The custom tabs of the Setting tab. tabMenusLiveData holds them in position order;
 * updatedLiveData turns true after each change, so the main tab bar can reload.
 */
class SettingViewModel(val tabMenuDao: TabMenuDao, val noteDao: NoteDao) : ViewModel() {
    val tabMenusLiveData = MutableLiveData<List<TabMenu>>()
    val updatedLiveData = MutableLiveData<Boolean>()

    /**
     * Each call launches its own coroutine on viewModelScope, so it is cancelled with the model.
     * Two calls made together may interleave at their suspension points, so the order of their
     * writes is not fixed.
     */
    fun loadTabs() {
        viewModelScope.launch { loadValues(this@SettingViewModel) }
    }

    fun addTab(tabMenu: TabMenu) {
        viewModelScope.launch { addTabMenu(this@SettingViewModel, tabMenu) }
    }

    fun updateTab(tabMenu: TabMenu) {
        viewModelScope.launch { updateTabMenu(this@SettingViewModel, tabMenu) }
    }

    fun updateTabs(tabMenus: List<TabMenu>) {
        viewModelScope.launch { updateTabMenuList(this@SettingViewModel, tabMenus) }
    }
}

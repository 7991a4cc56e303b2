/*
 * Publishes the ordered tab titles and the current tab's filtered, sorted notes through LiveData,
 * and starts loading both when constructed. tabIndex and searchKeyword are only read when
 * filterNotes runs, so set them before calling it. Each sort method replaces notes and records its
 * code in sortMode, which lets the next filterNotes reapply the last chosen order.
 */
package com.priberio.note.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.NoteDao
import app.data.TabMenuDao
import com.priberio.note.model.Note
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Holds the note list for the selected tab. filterNotes rebuilds the list from a fresh snapshot,
 * then applies the current sort mode again.
 */
class MainViewModel(private val noteDAO: NoteDao, private val menuDAO: TabMenuDao) : ViewModel() {
    val menuTitles by lazy { MutableLiveData<List<String>>() }
    val notes by lazy { MutableLiveData<List<Note>>() }
    val layoutType by lazy { MutableLiveData(2) }
    /**
     * Starts at 1, so the first filterNotes after construction orders notes by alarm.
     */
    val sortMode by lazy { MutableLiveData(1) }
    var searchKeyword: String = ""
    var tabIndex: Int = 0

    /**
     * Both calls launch coroutines, so menuTitles and notes stay null until the loads finish.
     */
    init {
        searchKeyword = ""
        loadMenu()
        filterNotes()
    }

    fun loadMenu() {
        viewModelScope.launch {
            // Titles are emitted in PositionComparator order, not in the order the DAO returns
            // them.
            menuTitles.value = menuDAO.getAllTabMenus().sortedWith(app.note.setting.tabs.PositionComparator()).map { it.title }
        }
    }

    fun filterNotes() {
        viewModelScope.launch {
            val dataList = noteDAO.getNotesSnapshot()
            notes.value = when (tabIndex) {
                // Keeps undeleted notes of type None whose title contains the keyword, ignoring
                // case. For example, "shop" matches "Weekly Shopping", and an empty keyword
                // matches every title.
                TAB_ALL -> dataList.filter {
                    it.typeCellNote == TYPE_NONE &&
                            it.deleteDate == null &&
                            it.title.lowercase(Locale.getDefault())
                                .contains(searchKeyword.lowercase(Locale.getDefault()))
                }
                TAB_PINS -> dataList.filter {
                    it.typeCellNote == TYPE_PIN &&
                            it.deleteDate == null &&
                            it.title.lowercase(Locale.getDefault())
                                .contains(searchKeyword.lowercase(Locale.getDefault()))
                }
                TAB_WIDGET -> dataList.filter {
                    it.typeCellNote == TYPE_WIDGET &&
                            it.deleteDate == null &&
                            it.title.lowercase(Locale.getDefault())
                                .contains(searchKeyword.lowercase(Locale.getDefault()))
                }
                // The holiday and work tabs ignore type, deleteDate and searchKeyword, so deleted
                // notes appear in them.
                TAB_HOLIDAY -> dataList.filter { it.isHoliday }
                TAB_WORK -> dataList.filter { !it.isHoliday }
                else -> dataList.filter {
                    it.typeCellNote == TYPE_NONE &&
                            it.deleteDate == null &&
                            it.title.lowercase(Locale.getDefault())
                                .contains(searchKeyword.lowercase(Locale.getDefault()))
                }
            }
            // Sorting runs in the same coroutine after the filtered list is set. A sortMode of 2,
            // or any other unlisted value, leaves the list in snapshot order.
            when (sortMode.value) { 1 -> sortByAlarm(); 3 -> sortByTitle(); 4 -> sortByCreatedDateTime(); 5 -> sortByUpdateDateTime() }
        }
    }

    /**
     * Does nothing while notes is null, so sortMode also stays unchanged. The comparison uses
     * plain String order, so "Zebra" sorts before "apple".
     */
    fun sortByTitle() {
        val currentList = notes.value?.sortedWith(
            compareBy { it.title })
        currentList?.let {
            notes.value = it
            sortMode.value = 3
        }
    }

    fun sortByAlarm() {
        val currentList = notes.value?.sortedWith(
            compareBy { it.alarm }
        )
        currentList?.let {
            notes.value = it
            sortMode.value = 1
        }
    }

    fun sortByCreatedDateTime() {
        val currentList = notes.value?.sortedWith(
            compareBy { it.createdDateTime }
        )
        currentList?.let {
            notes.value = it
            sortMode.value = 4
        }
    }

    fun sortByUpdateDateTime() {
        val currentList = notes.value?.sortedWith(
            compareBy { it.updateDateTime }
        )
        currentList?.let {
            notes.value = it
            sortMode.value = 5
        }
    }

    /**
     * The type strings must match typeCellNote exactly, including case.
     */
    private companion object {
        const val TAB_ALL = 0
        const val TAB_PINS = 1
        const val TAB_WIDGET = 2
        const val TAB_HOLIDAY = 3
        const val TAB_WORK = 4

        const val TYPE_NONE = "None"
        const val TYPE_PIN = "Pin"
        const val TYPE_WIDGET = "Widget"
    }
}

/*
 * Hosts the app's navigation and opens a note handed in by an intent. On creation it starts the
 * sync service, inflates the layout and sets the home graph. Both a first launch and any later
 * intent go through openNoteFromIntent, which sends the note to the unlock dialog or the editor.
 */
package com.priberio.note.ui

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.ui.MainSingleActivityBase
import com.priberio.colornote.widget.R
import com.priberio.note.model.Note
import com.priberio.note.ui.edit.SyncNoteServices

class MainSingleActivity : MainSingleActivityBase() {

    val navController: NavController by lazy { Navigation.findNavController(this, R.id.fragment_container) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startService(Intent(this, SyncNoteServices::class.java))
        setContentView(R.layout.activity_single_main)
        // The home graph has to be set on the controller before openNoteFromIntent navigates to
        // the editor destination; a recreated activity keeps the editor its back stack restores.
        navController.setGraph(R.navigation.main_nav_home, null)
        if (savedInstanceState == null) intent?.let {
            openNoteFromIntent(it)

        }
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            openNoteFromIntent(it)
        }
    }
    /**
     * The note is looked up under "NOTE" inside the "NoteBundleKey" bundle. If either is missing,
     * nothing happens.
     */
    fun openNoteFromIntent(intent: Intent) {
        val bundleExtra = intent.getBundleExtra("NoteBundleKey")
        val note = bundleExtra?.getParcelable<Note>("NOTE")
        note?.let {
            // A passCode of exactly six characters (e.g. "123456") opens unlockDialog. A null
            // passCode or any other length (e.g. "1234") opens the editor directly. Both
            // destinations receive the note with isEdit set to true.
            navController.navigate(if (it.passCode?.length == 6) R.id.unlockDialog else R.id.main_nav_editor, Bundle().apply {
                putParcelable("note", it)
                putBoolean("isEdit", true)
            })
        }
    }

}

/*
 * Drives the note editor of the running app through Robolectric and checks the results. Each test
 * opens a fresh text or checklist note with newNote and taps the editor's buttons by id. It then
 * checks the views, the intents the activity started, the shadowed system services, and the notes
 * saved through the EditViewModel's DAO. All helpers look up views in the one activity field. Some
 * tests replace that field by building a new activity from an intent, and the helpers then act on
 * the new one. Every tap is followed by settle, so posted work, dialogs and database writes have
 * landed before anything is asserted.
 */
package com.priberio.note.ui.edit

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.main.core.notification.NotificationHelper
import com.divyanshu.draw.activity.DrawingActivity
import com.priberio.colornote.widget.R
import com.priberio.note.model.CheckList
import com.priberio.note.model.Note
import com.priberio.note.receiver.AlarmBroadcastReceiver
import com.priberio.note.ui.MainSingleActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/** The editor's other actions through the app's own screens, checked on screen and in the app's database. */
@RunWith(RobolectricTestRunner::class)
class EditorActionsTest {

    /**
     * The application context, used for files, preferences and system services; it stays the same
     * when the activity field is replaced.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Built and taken through its whole start-up when the test instance is made. It is a var
     * because some tests reopen the app from an alarm intent, a notification intent, or after
     * changing preferences.
     */
    private var activity: Activity = Robolectric.buildActivity(MainSingleActivity::class.java).setup().get()

    /** FileProvider caches its roots per authority, and each test has its own data folder. */
    @org.junit.Before
    fun forgetFileProviderRoots() = (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        .apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Twenty-five rounds of running queued main-looper work with a 20 ms pause between, about half
     * a second in all, so results posted from other threads get their turn.
     */
    private fun settle() = repeat(25) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    /**
     * Looks up a view in whatever activity is current. The type is inferred at the call site, so
     * asking for the wrong type fails with a cast error there.
     */
    private fun <T : View> v(id: Int): T = activity.findViewById(id)
    private fun tap(id: Int) { v<View>(id).performClick(); settle() }
    /**
     * Asks the activity's ViewModelProvider for EditViewModel, which returns the instance already
     * stored for this activity if there is one.
     */
    private fun vm() = ViewModelProvider(activity as ComponentActivity).get(EditViewModel::class.java)
    /**
     * Reads the saved notes straight from the DAO, blocking the test thread until the query
     * returns.
     */
    private fun notes(): List<Note> = runBlocking { vm().noteDAO.getNotesSnapshot() }
    /**
     * The root view of the most recently shown dialog; it throws if that dialog has no window.
     */
    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView
    private fun tapInDialog(id: Int) { dialogView().findViewById<View>(id).performClick(); settle() }
    /**
     * Clicks the row at position in the latest dialog's list, passing no row view and id 0. The
     * dialog must be an AppCompat AlertDialog with list items.
     */
    private fun chooseInList(position: Int) { (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, 0); settle() }
    /**
     * Starts a note from the add button's menu (addCheckBox for a checklist, addString for text)
     * and types the title without saving.
     */
    private fun newNote(title: String, checkList: Boolean = false) {
        tap(R.id.add); tap(if (checkList) R.id.addCheckBox else R.id.addString)
        v<EditText>(R.id.title).setText(title)
    }
    /**
     * Taps save, then waits 300 ms for the write before settling, so notes() sees the stored note.
     */
    private fun save() { tap(R.id.save); Thread.sleep(300); settle() }
    /**
     * Taps one keypad button per character, using the digit's offset from '0' as the list index:
     * '3' gives index 3 and R.id.btn3. A non-digit falls outside 0..9 and throws.
     */
    private fun typeCode(code: String) = code.forEach {
        tapInDialog(listOf(R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9)[it - '0'])
    }
    /**
     * The number of pictures the editor's image list currently shows.
     */
    private fun images() = v<RecyclerView>(R.id.rcvNoteImage).adapter!!.itemCount

    @Test
    fun colourTagOpensThePaletteAndThePickedColourIsTheSavedBackground() {
        newNote("Red")
        // The colour tag opens the palette list. The test expects its entry at position 2 to paint
        // the note 0xFFFF0000 and to be stored as "#FF0000".
        tap(R.id.colorTag)
        val palette = v<RecyclerView>(R.id.rcvColors)
        assertTrue(palette.isShown)
        palette.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); settle()
        assertEquals(0xFFFF0000.toInt(), (v<View>(R.id.noteItem).background as ColorDrawable).color)
        save()
        assertEquals("#FF0000", notes().single().bgColor)
        // Tapping the saved note's row opens it again, so the second colour choice updates the
        // same note; single() would fail if a second note had been added.
        activity.findViewById<View>(R.id.fakeRootView).performClick(); settle()
        tap(R.id.colorTag)
        // Palette position 0 is expected to give white, stored as "#FFFFFF".
        v<RecyclerView>(R.id.rcvColors).findViewHolderForAdapterPosition(0)!!.itemView.performClick(); settle()
        save()
        assertEquals("#FFFFFF", notes().single().bgColor)
    }

    @Test
    fun aPictureFromTheGalleryOrTheCameraJoinsTheNoteAndTheDeleteMarkRemovesIt() {
        newNote("Pictures")
        // The picture button shows a choice list. Position 1 starts a gallery pick and position 0
        // the camera, as the intent actions checked below confirm.
        tap(R.id.takePicture); chooseInList(1)
        // Writes a small file whose file uri is handed back as the gallery's answer.
        val picked = File(context.cacheDir, "picked.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // Returns RESULT_OK with the file uri as data; the editor must then list exactly one
        // image.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked))); settle()
        assertEquals(1, images())
        // The delete mark on the first image row must empty the view model's imageList.
        v<RecyclerView>(R.id.rcvNoteImage).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivDelete).performClick(); settle()
        assertTrue(vm().imageList.value!!.isEmpty())

        tap(R.id.takePicture); chooseInList(0)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera result is sent with no data intent. The editor must still add one image and
        // keep the title typed before the camera started.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null); settle()
        assertEquals("Pictures", v<EditText>(R.id.title).text.toString())
        assertEquals(1, images())
        save()
        // The single stored image path is expected to contain "picture".
        assertTrue(notes().single().image.single().contains("picture"))
    }

    @Test
    fun theMicrophoneRecordsInAppWhenNoRecorderAnswersAndTheAudioButtonPlaysTheClip() {
        // Grants RECORD_AUDIO up front so the recording taps are not held at a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        newNote("Voice")
        // Per the test name, the mic falls back to the in-app recorder when no recorder app
        // answers; btnRecord and btnStop belong to that screen.
        tap(R.id.mic)
        tap(R.id.btnRecord)
        tap(R.id.btnStop)
        // Stopping must leave the clip's path, containing "noteAudio", as the single entry of the
        // note state's audio list.
        assertTrue(vm().noteState.value!!.audio.single().contains("noteAudio"))
        tap(R.id.audio)
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "audio/*", play.action to play.type)
        assertEquals("content", play.data!!.scheme)
    }

    @Test
    fun stopBeforeAnyRecordingKeepsTheRecorderScreen() {
        newNote("Voice")
        tap(R.id.mic)
        // Pressing stop with nothing recorded must leave the recorder screen open.
        tap(R.id.btnStop)
        assertTrue(v<View>(R.id.btnRecord).isShown)
    }

    @Test
    fun leavingWhileRecordingStopsAndReleasesTheRecorder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        newNote("Voice")
        tap(R.id.mic)
        tap(R.id.btnRecord)
        // The recorder screen is the primary navigation fragment of the host in
        // fragment_container; it is kept so it can be inspected after leaving.
        val screen = (activity as MainSingleActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.primaryNavigationFragment as RecordFragment
        // Going back mid-recording must cancel the screen's recordJob and leave its MediaRecorder
        // in the released state.
        activity.onBackPressed(); settle()
        assertTrue(screen.recordJob.isCancelled)
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(RecordFragment.getRecorder(screen)).state)
    }

    @Test
    fun shareSendsTitleTextAndCheckListRowsAsPlainText() {
        newNote("Shop", checkList = true)
        // Replaces the checklist rows directly in the view model's state: Milk ticked, Eggs not.
        vm().noteState.value = vm().noteState.value!!.copy(checkList = listOf(CheckList("Milk", true), CheckList("Eggs", false)))
        settle()
        tap(R.id.share)
        // Share starts a chooser whose EXTRA_INTENT holds the actual send intent.
        val sent = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", sent.type)
        // The expected text is the title and ": ", then a blank line, then one line per row ending
        // in √ when checked and x when not.
        assertEquals("Shop: \n\nMilk √\nEggs x\n", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aLockedNoteOpensOnlyWithItsPasscode() {
        newNote("Secret")
        // The lock button opens the passcode keypad, and six digits set the code.
        tap(R.id.lock)
        typeCode("123456")
        assertEquals("123456", vm().noteState.value!!.passCode)
        save()
        assertEquals("123456", notes().single().passCode)
        // Reopening the saved note from its row asks for the passcode first.
        activity.findViewById<View>(R.id.fakeRootView).performClick(); settle()
        typeCode("654321")
        assertEquals("Wrong passcode", ShadowToast.getTextOfLatestToast())
        assertTrue(dialogView().findViewById<View>(R.id.unlock).isShown)
        // Six taps of the delete key clear the six wrong digits before the right code is typed.
        repeat(6) { tapInDialog(R.id.btnDelete) }
        typeCode("123456")
        assertEquals("Secret", v<EditText>(R.id.title).text.toString())

        // From an alarm's notification the note is still behind its passcode.
        val fromAlarm = Intent(context, MainSingleActivity::class.java)
            .putExtra("NoteBundleKey", android.os.Bundle().apply { putParcelable("NOTE", notes().single()) })
        // Rebuilds the app from an intent carrying the stored note in a bundle. From here on,
        // every helper uses this new activity.
        activity = Robolectric.buildActivity(MainSingleActivity::class.java, fromAlarm).setup().get(); settle()
        assertTrue(dialogView().findViewById<View>(R.id.unlock).isShown)
    }

    @Test
    fun anAlarmRefusesAPastTimeRepeatsAsChosenAndItsNotificationOpensTheNote() {
        newNote("Dentist")
        tap(R.id.alarm)
        // The alarm dialog is found among the child fragments of the host in fragment_container;
        // single() fails if none or several are there.
        val dialog = (activity as MainSingleActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.fragments.filterIsInstance<AlarmDialog>().single()
        val past = Calendar.getInstance().apply { add(Calendar.MINUTE, -5) }
        // Time and date are fed straight to the picker callbacks, set five minutes in the past, so
        // save must refuse with a toast.
        dialog.onTimeSet(null, past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE))
        dialog.onDateSet(null, past.get(Calendar.YEAR), past.get(Calendar.MONTH), past.get(Calendar.DAY_OF_MONTH))
        dialog.findCachedView(R.id.save).performClick(); settle()
        assertEquals("The time must be later than now", ShadowToast.getTextOfLatestToast())
        val later = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Only the date moves on a day and the time keeps its past hour and minute. Together they
        // still make a moment later than now.
        dialog.onDateSet(null, later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH))
        // The spinner reports its first selection on the first frame: let the frames run before picking.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        (dialog.findCachedView(R.id.spinnerRepeat) as android.widget.Spinner).setSelection(1)
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        dialog.findCachedView(R.id.save).performClick(); settle()
        // A saved alarm shows its label in the editor.
        assertTrue(v<TextView>(R.id.tvAlarm).isShown)
        save()

        val note = notes().single()
        // The next alarm held by the shadowed AlarmManager must fire at the note's stored alarm
        // time and repeat daily.
        val alarm = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextScheduledAlarm!!
        assertEquals(note.alarm!!.time to AlarmManager.INTERVAL_DAY, alarm.triggerAtMs to alarm.intervalMs)
        // Runs the receiver directly on the intent inside the alarm's PendingIntent. Exactly one
        // notification on the note channel must result.
        AlarmBroadcastReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)
        val posted = shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).allNotifications.single()
        assertEquals(NotificationHelper.NOTE_CHANNEL_ID, posted.channelId)
        assertTrue(note.id != 0)
        // Starts the app from the notification's content intent, which must open the editor on the
        // stored note.
        activity = Robolectric.buildActivity(MainSingleActivity::class.java, shadowOf(posted.contentIntent).savedIntent).setup().get()
        settle()
        assertEquals("Dentist", v<EditText>(R.id.title).text.toString())
    }

    @Test
    fun drawOpensTheDrawingScreenWhoseToolsWork() {
        newNote("Sketch")
        // The draw button starts DrawingActivity. That activity is then built from the same
        // intent, and its width tool must show the width seek bar.
        tap(R.id.draw)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DrawingActivity::class.java.name, started.component!!.className)
        val drawing = Robolectric.buildActivity(DrawingActivity::class.java, started).setup().get()
        drawing.findViewById<View>(R.id.image_draw_width).performClick()
        assertTrue(drawing.findViewById<View>(R.id.seekBar_width).visibility == View.VISIBLE)
    }

    @Test
    fun theFontSizeAndSpacingFromSettingsStyleTheCheckListRows() {
        // Font size and spacing are stored as strings in app_preferences before the activity is
        // rebuilt, so the new activity reads them.
        context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
            .putString("key_font_size", "24.0").putString("key_font_spacing", "6").commit()
        activity = Robolectric.buildActivity(MainSingleActivity::class.java).setup().get()
        newNote("Rows", checkList = true)
        // The first checklist row of the new note.
        val row = v<RecyclerView>(R.id.rcvNote).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.content)
        // The size of 24 is in sp, so the text size in pixels is 24 times the scaled density.
        assertEquals(24f * context.resources.displayMetrics.scaledDensity, row.textSize)
        // The spacing of 6 is applied as extra pixels, without scaling.
        assertEquals(6f, row.lineSpacingExtra)
        assertNotNull(row.typeface)
    }
}

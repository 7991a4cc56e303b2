package app.launch

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import com.priberio.note.server.NoteServer
import com.priberio.note.ui.MainSingleActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The host's part of starting the app, run by the README's start command: starts the note server, starts the
 * launcher activity, plays the steps of the file named by -Dsteps (one a line: `tap <id or text>` (a view, or an item of the menu last popped up),
 * `tap <id> <n>` (the n-th shown view with that id), `hold <id or text>` (a long press), `type <id> <text>`, `back`, `recreate`,
 * `wait <ms>`, `pick <file>` (the answer of the picker or camera last started for a result)), and after each step prints the
 * texts on screen, and what the app handed to the system, and saves a PNG of the screen under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun run() {
        // The port NoteServer.start returns goes into base_url before the activity is built, so
        // setup already sees it.
        System.setProperty("base_url", "http://127.0.0.1:${NoteServer.start(0)}/")
        val main = Robolectric.buildActivity(MainSingleActivity::class.java).setup()
        var activity: Activity = main.get()
        // Without -Dsteps there are no steps, and only the start screen is shown.
        val steps = System.getProperty("steps")?.let { File(it).readLines() }.orEmpty()
        // The last permission request answered, compared by identity so one request is granted
        // only once.
        var answered: Any? = null
        // The last intent started for a result; a pick before any such start fails on the null.
        var requested: Intent? = null
        // The screens under the current one, each with the intent that covered it, newest last.
        val covered = ArrayDeque<Pair<Activity, android.content.Intent>>()
        show(activity, 0, "start")
        // Blank lines and lines starting with # are skipped and get no screen number.
        steps.filter { it.isNotBlank() && !it.startsWith("#") }.forEachIndexed { index, step ->
            val words = step.trim().split(" ", limit = 3)
            // Split into at most three words, so type keeps the spaces in its text: "type title
            // Buy milk" gives title and Buy milk. tap and hold take the whole rest of the line as
            // key; tap falls back to the last popup menu when no view matches.
            when (words[0]) {
                "tap" -> step.trim().substringAfter(' ').let { key -> find(top(activity), key)?.let { tap(it) } ?: menuItem(key) }
                "hold" -> hold(find(top(activity), step.trim().substringAfter(' '))!!)
                "type" -> (find(top(activity), words[1]) as EditText).setText(words.getOrElse(2) { "" })
                "back" -> dialog()?.onBackPressed() ?: activity.onBackPressed()
                // The main screen is made anew, as when the app is started again.
                "recreate" -> activity = main.recreate().get()
                // The network and Room answer on their own threads: wait in real time too.
                "wait" -> repeat((words[1].toInt() / 20).coerceAtLeast(1)) {
                    // Sleeps and advances the looper in 20 ms slices: wait 500 runs 25 slices, and
                    // anything under 20 still runs one.
                    Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                }
                // The file is the picked content; a camera's request names the Uri the picture is written to.
                "pick" -> requested!!.let { request ->
                    val file = File(step.trim().substringAfter(' '))
                    // Only a request with EXTRA_OUTPUT gets the file copied to that Uri.
                    sent(request).getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)?.let { output ->
                        activity.contentResolver.openOutputStream(output)!!.use { file.inputStream().copyTo(it) }
                    }
                    // Either way, the result data is the file's own Uri.
                    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
                }
            }
            // Runs what the step posted before permissions, services and started activities are
            // checked.
            ShadowLooper.idleMainLooper()
            // Permissions the app asked for in the step are granted, as the user would allow them.
            shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let { request ->
                answered = request
                // Granted on the application, then reported as granted: an all-zero IntArray is
                // PERMISSION_GRANTED for each permission.
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
                ShadowLooper.idleMainLooper()
            }
            // A service the app started runs, as the system would run it.
            generateSequence { shadowOf(activity.application).nextStartedService }.forEach { intent ->
                Robolectric.buildService(Class.forName(intent.component!!.className).asSubclass(Service::class.java), intent)
                    .create().startCommand(0, 1)
            }
            // Only the last intent started for a result in this step is kept for pick.
            generateSequence { shadowOf(activity).nextStartedActivityForResult }.lastOrNull()?.let { requested = it.intent }
            // An activity of the app started in the step becomes the screen the next steps act on; one of the system's
            // (share, mail, store, a picker, the camera) is printed.
            generateSequence { shadowOf(activity).nextStartedActivity }.forEach { intent ->
                if (intent.component == null) {
                    // No component means an implicit intent for another app, so it is printed, not
                    // started. Newlines in its text are escaped to keep it on one line.
                    handed += sent(intent).run { "  started: $action $type $data ${getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString()?.replace("\n", "\\n") ?: ""}" }
                    return@forEach
                }
                val next = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                // The covered screen is kept with the intent, so a result can go back to it.
                covered.addLast(activity to intent)
                // Built from the intent, so the new screen sees its extras.
                activity = Robolectric.buildActivity(next, intent).setup().get()
            }
            // An activity that finished hands its result to the one under it, which is the screen again.
            if (activity.isFinishing && covered.isNotEmpty()) {
                val (under, intent) = covered.removeLast()
                // runCatching, so a result the screen under cannot take does not stop the run.
                runCatching { shadowOf(under).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
                activity = under
                ShadowLooper.idleMainLooper()
            }
            // The start screen is 0, so step n saves as n.
            show(activity, index + 1, step)
        }
        NoteServer.stop()
    }

    /** What the app handed to the system in the step. */
    private val handed = mutableListOf<String>()

    /** The intent a chooser offers, or the intent itself. */
    private fun sent(intent: Intent): Intent = intent.getParcelableExtra(Intent.EXTRA_INTENT) ?: intent

    /**
     * A view by its id name (with a number after it, the n-th shown view with that id), or else the last shown view whose
     * text is the given text (a list's row before a toolbar's).
     */
    private fun find(root: View, key: String): View? {
        // A trailing number picks the n-th match: "tap note 2" looks up id note with n 2, while
        // "tap Save" has no n.
        val n = key.substringAfterLast(' ', "").toIntOrNull()
        val id = root.resources.getIdentifier(if (n != null) key.substringBeforeLast(' ') else key, "id", root.context.packageName)
        // getIdentifier gives 0 for an unknown name. With no match shown, findViewById may still
        // return a hidden view. A key like "Buy 2" with no id Buy falls to the text match on the
        // whole key.
        if (id != 0) (all(root).filter { it.id == id && it.isShown }.getOrNull((n ?: 1) - 1) ?: root.findViewById<View>(id))?.let { return it }
        // Last match, so views later in the tree, such as a list's rows after a toolbar, win.
        return all(root).lastOrNull { it.isShown && it is TextView && it.text.toString() == key }
    }

    /** Picks the item of the popup menu last shown whose title is the given text. */
    private fun menuItem(title: String) {
        // Throws when no popup has been shown or no item has the title.
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val menu = popup.menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == title }
        // Calls the menu's click listener directly, as a tap on the item would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

    /** The dialog on top, when one shows: `back` goes to it. */
    private fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** The window on top that the activity, or a dialog or popup window of it, shows: the steps act on it. */
    private fun top(activity: Activity): View = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
        .lastOrNull { it.isShown && owner(it.context) === activity } ?: activity.window.decorView
    /**
     * Unwraps wrapper contexts, such as a dialog's, down to the activity. An Activity is itself a
     * ContextWrapper, so the check stops there.
     */
    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** Clicks the view when it takes clicks, a list's row as the list would, else its nearest ancestor that takes clicks. */
    private fun tap(view: View) {
        val parent = view.parent
        when {
            view.isClickable || parent !is View -> view.performClick()
            // The list position is the child index plus the first visible position: child 2 with
            // row 10 shown first is position 12.
            parent is AbsListView -> parent.performItemClick(view, parent.indexOfChild(view) + parent.firstVisiblePosition, 0)
            else -> tap(parent)
        }
    }

    /** Long-presses the view when it takes long presses, else its nearest ancestor that does. */
    private fun hold(view: View): Boolean =
        if (view.isLongClickable || view.parent !is View) view.performLongClick() else hold(view.parent as View)

    /**
     * Parent before its children, depth first, in child order.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun show(activity: Activity, index: Int, step: String) {
        // Lets pending layout and posted work run, so the texts and picture are current.
        ShadowLooper.idleMainLooper()
        val root = top(activity)
        println("== $index: $step")
        all(root).filter { it.isShown && it is TextView && it.text.isNotBlank() }
            .forEach { println("  " + (it as TextView).text) }
        // createBitmap throws on a zero size, which a view not yet laid out has.
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Two digits: step 3 saves as 03.png, so the names sort in step order up to 99.
        val file = File("target/screens/%02d.png".format(index))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }
        handed.forEach(::println)
        // Cleared so each step prints only what it handed over.
        handed.clear()
        println("  (screen saved as $file)")
    }
}

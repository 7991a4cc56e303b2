package app.launch

import android.app.Activity
import android.app.Service
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The host's part of starting the app, run by the README's start command: starts the note server, starts the
 * launcher activity, plays the steps of the file named by -Dsteps (one a line: `tap <id or text>` (a view, or an item of the menu last popped up),
 * `type <id> <text>`, `back`, `recreate`, `wait <ms>`), and after each step prints the texts on screen and saves a PNG of
 * the screen under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun run() {
        System.setProperty("base_url", "http://127.0.0.1:${NoteServer.start(0)}/")
        val main = Robolectric.buildActivity(MainSingleActivity::class.java).setup()
        var activity: Activity = main.get()
        val steps = System.getProperty("steps")?.let { File(it).readLines() }.orEmpty()
        var answered: Any? = null
        val covered = ArrayDeque<Pair<Activity, android.content.Intent>>()
        show(activity, 0, "start")
        steps.filter { it.isNotBlank() && !it.startsWith("#") }.forEachIndexed { index, step ->
            val words = step.trim().split(" ", limit = 3)
            when (words[0]) {
                "tap" -> step.trim().substringAfter(' ').let { key -> find(top(activity), key)?.let { tap(it) } ?: menuItem(key) }
                "type" -> (find(top(activity), words[1]) as EditText).setText(words.getOrElse(2) { "" })
                "back" -> dialog()?.onBackPressed() ?: activity.onBackPressed()
                // The main screen is made anew, as when the app is started again.
                "recreate" -> activity = main.recreate().get()
                // The network and Room answer on their own threads: wait in real time too.
                "wait" -> repeat((words[1].toInt() / 20).coerceAtLeast(1)) {
                    Thread.sleep(20); ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
                }
            }
            ShadowLooper.idleMainLooper()
            // Permissions the app asked for in the step are granted, as the user would allow them.
            shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }?.let { request ->
                answered = request
                shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
                ShadowLooper.idleMainLooper()
            }
            // A service the app started runs, as the system would run it.
            generateSequence { shadowOf(activity.application).nextStartedService }.forEach { intent ->
                Robolectric.buildService(Class.forName(intent.component!!.className).asSubclass(Service::class.java), intent)
                    .create().startCommand(0, 1)
            }
            // An activity the app started in the step becomes the screen the next steps act on.
            shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.let { intent ->
                val next = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                covered.addLast(activity to intent)
                activity = Robolectric.buildActivity(next, intent).setup().get()
            }
            // An activity that finished hands its result to the one under it, which is the screen again.
            if (activity.isFinishing && covered.isNotEmpty()) {
                val (under, intent) = covered.removeLast()
                runCatching { shadowOf(under).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
                activity = under
                ShadowLooper.idleMainLooper()
            }
            show(activity, index + 1, step)
        }
        NoteServer.stop()
    }

    /** A view by its id name, or else the last shown view whose text is the given text (a list's row before a toolbar's). */
    private fun find(root: View, key: String): View? {
        val id = root.resources.getIdentifier(key, "id", root.context.packageName)
        if (id != 0) (all(root).firstOrNull { it.id == id && it.isShown } ?: root.findViewById<View>(id))?.let { return it }
        return all(root).lastOrNull { it.isShown && it is TextView && it.text.toString() == key }
    }

    /** Picks the item of the popup menu last shown whose title is the given text. */
    private fun menuItem(title: String) {
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val menu = popup.menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title.toString() == title }
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
    }

    /** The dialog on top, when one shows: the steps act on it. */
    private fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
    private fun top(activity: Activity): View = dialog()?.window?.decorView ?: activity.window.decorView

    /** Clicks the view when it takes clicks, a list's row as the list would, else its nearest ancestor that takes clicks. */
    private fun tap(view: View) {
        val parent = view.parent
        when {
            view.isClickable || parent !is View -> view.performClick()
            parent is AbsListView -> parent.performItemClick(view, parent.indexOfChild(view) + parent.firstVisiblePosition, 0)
            else -> tap(parent)
        }
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun show(activity: Activity, index: Int, step: String) {
        ShadowLooper.idleMainLooper()
        val root = top(activity)
        println("== $index: $step")
        all(root).filter { it.isShown && it is TextView && it.text.isNotBlank() }
            .forEach { println("  " + (it as TextView).text) }
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/%02d.png".format(index))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }
        println("  (screen saved as $file)")
    }
}

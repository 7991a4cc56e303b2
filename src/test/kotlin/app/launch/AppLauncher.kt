package app.launch

import android.app.Activity
import android.app.Service
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The host's part of starting the app, run by the README's start command: starts the note server, starts the
 * launcher activity, plays the steps of the file named by -Dsteps (one a line: `tap <id or text>`,
 * `type <id> <text>`, `back`, `wait <ms>`), and after each step prints the texts on screen and saves a PNG of
 * the screen under target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun run() {
        System.setProperty("base_url", "http://127.0.0.1:${NoteServer.start(0)}/")
        var activity: Activity = Robolectric.buildActivity(MainSingleActivity::class.java).setup().get()
        val steps = System.getProperty("steps")?.let { File(it).readLines() }.orEmpty()
        show(activity, 0, "start")
        steps.filter { it.isNotBlank() && !it.startsWith("#") }.forEachIndexed { index, step ->
            val words = step.trim().split(" ", limit = 3)
            when (words[0]) {
                "tap" -> clickable(find(activity.window.decorView, step.trim().substringAfter(' '))!!).performClick()
                "type" -> (find(activity.window.decorView, words[1]) as EditText).setText(words.getOrElse(2) { "" })
                "back" -> activity.onBackPressed()
                // The network and Room answer on their own threads: wait in real time too.
                "wait" -> { Thread.sleep(words[1].toLong()); ShadowLooper.idleMainLooper(words[1].toLong(), TimeUnit.MILLISECONDS) }
            }
            ShadowLooper.idleMainLooper()
            // A service the app started runs, as the system would run it.
            generateSequence { shadowOf(activity.application).nextStartedService }.forEach { intent ->
                Robolectric.buildService(Class.forName(intent.component!!.className).asSubclass(Service::class.java), intent)
                    .create().startCommand(0, 1)
            }
            // An activity the app started in the step becomes the screen the next steps act on.
            shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.let { intent ->
                val next = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(next, intent).setup().get()
            }
            show(activity, index + 1, step)
        }
        NoteServer.stop()
    }

    /** A view by its id name, or else the first shown view whose text is the given text. */
    private fun find(root: View, key: String): View? {
        val id = root.resources.getIdentifier(key, "id", root.context.packageName)
        if (id != 0) (all(root).firstOrNull { it.id == id && it.isShown } ?: root.findViewById<View>(id))?.let { return it }
        return all(root).firstOrNull { it.isShown && it is TextView && it.text.toString() == key }
    }

    /** The view itself when it takes clicks, else its nearest ancestor that does (a tab's label, say). */
    private fun clickable(view: View): View =
        if (view.isClickable || view.parent !is View) view else clickable(view.parent as View)

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun show(activity: Activity, index: Int, step: String) {
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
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

/*
 * Starts the main activity and checks that the visible text includes the All, Calendar and Setting
 * tab labels.
 */
package com.priberio.note

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.priberio.note.ui.MainSingleActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Collects the text of every shown TextView under the view, depth first. Children of a group
     * are still visited, and each one is filtered by its own isShown.
     */
    private fun texts(view: View): List<String> =
        (if (view is TextView && view.isShown) listOf(view.text.toString()) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    @Test
    fun startsOnTheMainScreenWithItsTabs() {
        val activity = Robolectric.buildActivity(MainSingleActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("All", "Calendar", "Setting")))
    }
}

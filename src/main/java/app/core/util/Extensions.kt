package app.core.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.util.hide
import app.util.show

/* View animations and the tab host fragments. */

/** Expands the view from no height to its full height, leaving it VISIBLE. */
fun slideDown(view: View, duration: Long) {
    // The view must sit in a parent View, whose width is the width its content wraps at.
    val parentWidth = (view.parent as View).width
    // Its natural height at that width is where the animation ends.
    view.measure(
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // Zero before show, so the view does not flash at full height for a frame.
    view.layoutParams.height = 0
    view.show()
    animateHeight(view, 0, view.measuredHeight, duration) {
        // Back to WRAP_CONTENT so later content changes resize it.
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

/** Collapses the view to no height, then leaves it GONE at its usual height. */
fun slideUp(view: View, duration: Long) {
    // Starts from the laid-out height, which is 0 for a view not yet laid out.
    animateHeight(view, view.height, 0, duration) {
        view.hide()
        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }
}

private fun animateHeight(view: View, from: Int, to: Int, duration: Long, onEnd: () -> Unit) {
    val animator = ValueAnimator.ofInt(from, to).setDuration(duration)
    animator.addUpdateListener {
        // Changing layoutParams does not lay the view out again by itself.
        view.layoutParams.height = it.animatedValue as Int
        view.requestLayout()
    }
    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd()
            view.requestLayout()
        }
    })
    animator.start()
}

/** Turns the view from [from] to [to] degrees over [duration] ms. */
fun rotationXAnimator(view: View, from: Float, to: Float, duration: Long) {
    // View.ROTATION turns in the screen plane around the pivot.
    ObjectAnimator.ofFloat(view, View.ROTATION, from, to).setDuration(duration).start()
}

/**
 * The tab's NavHostFragment under [tag]: the one [fragmentManager] already holds, or a new one
 * for [navResId] (its start destination gets [args]) added to [containerId].
 */
fun createNavHostFragment(
    fragmentManager: FragmentManager,
    tag: String,
    navResId: Int,
    containerId: Int,
    args: Bundle?
): NavHostFragment {
    // Found by tag, so a restored fragment is reused rather than added twice.
    val existing = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
    if (existing != null) {
        return existing
    }
    val navHostFragment = NavHostFragment.create(navResId, args)
    // commitNow lets callers use the fragment on return; it throws IllegalStateException once the
    // state is saved.
    fragmentManager.beginTransaction().add(containerId, navHostFragment, tag).commitNow()
    return navHostFragment
}

/**
 * Shows [fragment]; as the primary navigation fragment it also takes the back presses. Committed, not run at
 * once, so it may be called while [fragmentManager] is starting its fragments.
 */
fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, isPrimaryNav: Boolean) {
    val transaction = fragmentManager.beginTransaction().show(fragment)
    if (isPrimaryNav) {
        transaction.setPrimaryNavigationFragment(fragment)
    }
    // commit also throws IllegalStateException after the state is saved.
    transaction.commit()
}

fun hideFragment(fragmentManager: FragmentManager, fragment: Fragment) {
    fragmentManager.beginTransaction().hide(fragment).commit()
}

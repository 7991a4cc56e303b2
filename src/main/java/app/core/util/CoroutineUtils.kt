package app.core.util

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.hide as hideView
import app.core.show as showView

/* The Hilt and view helpers under this package's name; each forwards to app.core. */

fun checkState(expression: Boolean, message: String) = app.core.checkState(expression, message)

fun <T> getEntryPoint(component: Any, entryPoint: Class<T>): T = app.core.getEntryPoint(component, entryPoint)

fun getViewModelFactory(factories: Set<ViewModelProvider.Factory>): ViewModelProvider.Factory? =
    app.core.getActivityFactory(factories)

fun findViewModelFactory(fragment: Fragment): ViewModelProvider.Factory? = app.core.getFragmentFactory(fragment)

fun getFragmentViewModelFactory(fragment: Fragment): ViewModelProvider.Factory? =
    app.core.getFragmentFactory(fragment)

fun getGeneratedComponent(context: Context): Any = app.core.getGeneratedComponent(context)

fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)

fun show(view: View) = view.showView()

fun hide(view: View) = view.hideView()

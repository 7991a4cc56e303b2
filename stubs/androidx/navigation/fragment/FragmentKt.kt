// Stand-in for navigation-fragment-ktx 2.3 (not served): the Fragment extensions the screens call,
// findNavController() and navArgs(), over navigation-fragment's NavHostFragment and navigation-common-ktx's
// NavArgsLazy.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import androidx.navigation.NavController

/** The NavController of the NavHostFragment this fragment is in. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/** The fragment's arguments, read on first use through Args.fromBundle. */
inline fun <reified Args : NavArgs> Fragment.navArgs(): Lazy<Args> =
    NavArgsLazy(Args::class) { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }

package app.core

import android.util.SparseArray

/*
 * AndroidX ktx extensions under their own names, for the Kotlin callers. The build unzips the AARs' classes
 * without their META-INF/ *.kotlin_module files, so Kotlin does not see the libraries' top-level functions; these
 * reach the same functions through the Java forwarders, or do what the library function does.
 */

/** core-ktx SparseArray.forEach: every key and value, in key order. */
inline fun <T> SparseArray<T>.forEach(action: (key: Int, value: T) -> Unit) {
    for (index in 0 until size()) {
        action(keyAt(index), valueAt(index))
    }
}

package app.note.core.util

/** The string with its first letter in upper case, e.g. "march" becomes "March". */
fun String.capitalize(): String = replaceFirstChar { it.titlecase() }

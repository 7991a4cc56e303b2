package app.core.adapter

import com.priberio.note.model.Note

/**
 * The NoteAdapter constructor as Kotlin callers write it, with named and default arguments; the Java
 * constructor takes every argument plus a mask of those left to their defaults. The listeners return Any?
 * so that the Java handler classes, whose invoke returns Object, fit as well as Kotlin lambdas.
 */
fun NoteAdapter(
    click: (Note) -> Any?,
    longClick: ((Note) -> Any?)? = null,
    selectable: Boolean = false,
    deletable: Boolean = false,
    layoutStyle: Int = 2,
): NoteAdapter = NoteAdapter(click, longClick, selectable, deletable, layoutStyle, 0)

package app.common.text.util

/** String-building helpers of the navigation arguments and the calendar. */
object StringBuilders {

    /** The class name followed by [text], e.g. "com.x.Note must ...". */
    @JvmStatic
    fun appendClassName(type: Class<*>, builder: StringBuilder, text: String): String =
        builder.append(type.name).append(text).toString()

    @JvmStatic
    fun builderOf(text: String): StringBuilder = StringBuilder(text)

    /**
     * A null first is appended as the text "null"; both parts stay in builder as well.
     */
    @JvmStatic
    fun appendToString(builder: StringBuilder, first: String?, second: String): String =
        builder.append(first).append(second).toString()

    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}

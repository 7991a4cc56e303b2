package app.data

import com.google.gson.Gson
import com.priberio.note.model.CheckList

/**
 * This class converts complex objects into json objects and vice versa.
 *
 * */
class CheckListConverter {
    private val gson = Gson()

    /**
     * Convert Json string to List<CheckList> objects.
     *
     * @param string Json string.
     * @return List<CheckList> objects.
     * */
    fun parseCheckLists(string: String) : List<CheckList> {
        // Parses through an array type because a generic List loses its element type at runtime.
        // Gson returns null for empty input, so toList would then throw.
        return gson.fromJson(string, Array<CheckList>::class.java).toList()
    }

    /**
     * Convert List<CheckList> objects to Json string.
     *
     * @param listString List<CheckList> objects.
     * @return Json string.
     * */
    fun toJsonString(listString: List<CheckList>): String {
        // Serialises as an array so the output matches what parseCheckLists reads.
        return gson.toJson(listString.toTypedArray(), Array<CheckList>::class.java)
    }
}

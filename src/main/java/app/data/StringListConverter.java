/*
 * Flattens a string list into one string joined by the "<ListSTR>" marker, and splits it back. For
 * example, ["a","b"] becomes "a<ListSTR>b" and splits back into the same two items.
 */
package app.data;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringListConverter {
    public final String joinList(List<String> listString) {
        Intrinsics.checkNotNullParameter(listString, "listString");
        StringBuilder outputString = new StringBuilder();
        Iterator<String> iterator = listString.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            String item = iterator.next();
            outputString.append(item);
            // The index check leaves the marker off after the last item, so an empty list yields
            // "".
            if (index < (listString.size() - 1)) outputString.append("<ListSTR>");
            index++;
        }
        return outputString.toString();
    }

    public final List<String> splitList(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        // Blank input returns an empty list. This covers the "" from an empty list and a single
        // blank item, which therefore comes back as no items at all.
        if (StringsKt.isBlank(string)) {
            return CollectionsKt.emptyList();
        }
        return StringsKt.split(string, new String[]{"<ListSTR>"}, false, 0);
    }
}

/*
 * Wraps one SharedPreferences instance and keeps every value as a string: numbers are written with
 * String.valueOf and parsed back with Float.parseFloat when read. Each getter falls back to its
 * default when the key is absent or holds null.
 */
package app.data;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(SharedPreferences instance) {
        Intrinsics.checkNotNullParameter(instance, "instance");
        prefs = instance;
    }

    /**
     * apply() updates the in-memory values at once and writes them to disk in the background.
     * Nothing is written if edit() or putString() yields null.
     */
    public final void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            SharedPreferences.Editor putString = editor.putString(key, value);
            if (putString != null) {
                putString.apply();
            }

        }
    }

    public final String getFont() {
        String font = prefs.getString("key_font", "font/Nunito-Regular.ttf");
        if (font == null) {
            font = "font/Nunito-Regular.ttf";
        }
        return font;
    }

    public final void setLayoutType(int value) {
        putString("note_display", String.valueOf(value));
    }

    public final void setSortType(int value) {
        putString("note_sort", String.valueOf(value));
    }


    /**
     * The default "18.0" parses to 18.0f. A stored string that is not a number makes parseFloat
     * throw NumberFormatException.
     */
    public final float getFontSize() {
        String size = prefs.getString(
                "key_font_size", String.valueOf(18.0F));
        if (size == null) {
            size = String.valueOf(18.0F);
        }
        return Float.parseFloat(size);
    }

    public final float getFontSpacing() {
        String spacing = prefs.getString(
                "key_font_spacing", "0");
        if (spacing == null) {
            spacing = "0";
        }
        return Float.parseFloat(spacing);
    }
}

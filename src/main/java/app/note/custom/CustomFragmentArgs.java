/*
 * Holds the required category string passed to the custom notes screen through navigation.
 * fromBundle reads it from a Bundle, and instances are compared by value.
 */
package app.note.custom;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import app.common.text.util.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class CustomFragmentArgs implements NavArgs {
    public final String category;

    public CustomFragmentArgs(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        this.category = category;
    }

    public static final CustomFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(CustomFragmentArgs.class.getClassLoader());
        // A missing key and a null value are separate errors. Each throws IllegalArgumentException
        // with its own message.
        if (!bundle.containsKey("category")) {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        String category = bundle.getString("category");
        if (category != null) {
            return new CustomFragmentArgs(category);
        } else {
            throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Equal when the categories are equal. hashCode uses the same field, so the two agree.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof CustomFragmentArgs) && Intrinsics.areEqual(this.category, ((CustomFragmentArgs) obj).category)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        String str = this.category;
        if (str != null) {
            return str.hashCode();
        }
        // A null category hashes to 0.
        return 0;
    }

    public String toString() {
        // Example: category "work" gives CustomFragmentArgs(category=work).
        return StringBuilders.appendToString(StringBuilders.builderOf("CustomFragmentArgs(category="), this.category, ")");
    }
}

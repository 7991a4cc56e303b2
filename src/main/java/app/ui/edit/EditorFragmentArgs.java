/*
 * Holds the navigation arguments of the editor screen, a required non-null Note and an isEdit
 * flag, and rebuilds them from a Bundle. fromBundle throws IllegalArgumentException when either
 * key is missing or the note is null. equals and hashCode use both fields, so two argument objects
 * match only when their notes are equal and their flags agree.
 */
package app.ui.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.priberio.note.model.Note;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EditorFragmentArgs implements NavArgs {

  public final Note note;

  public final boolean isEdit;

  public EditorFragmentArgs(Note note, boolean isEdit) {

    Intrinsics.checkNotNullParameter(note, "note");
      this.note = note;
      this.isEdit = isEdit;

  }

  public static final EditorFragmentArgs fromBundle(Bundle bundle) {

    Intrinsics.checkNotNullParameter(bundle, "bundle");

    // Points the bundle at this class's loader so it can rebuild the Note object when reading it.
    bundle.setClassLoader(EditorFragmentArgs.class.getClassLoader());

    Note note;

    if (bundle.containsKey("note")) {

      // Throws UnsupportedOperationException when Note implements neither Parcelable nor
      // Serializable, since a bundle could not carry it.
      if (!Parcelable.class.isAssignableFrom(Note.class) && !Serializable.class.isAssignableFrom(Note.class)) {

        throw new UnsupportedOperationException(Note.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");

      }

      note = (Note) bundle.get("note");

      if (note == null) {

        throw new IllegalArgumentException("Argument \"note\" is marked as non-null but was passed a null value.");

      }

    } else {

      throw new IllegalArgumentException("Required argument \"note\" is missing and does not have an android:defaultValue");

    }

    boolean isEdit;

    if (bundle.containsKey("isEdit")) {

      // getBoolean is reached only when the key exists, so a missing flag throws instead of
      // quietly becoming false.
      isEdit = bundle.getBoolean("isEdit");

    } else {

      throw new IllegalArgumentException("Required argument \"isEdit\" is missing and does not have an android:defaultValue");

    }

    return new EditorFragmentArgs(note, isEdit);

  }

  @Override

  public boolean equals(Object object) {

    if (this == object) {

      return true;

    }

    if (object == null || getClass() != object.getClass()) {

      return false;

    }

    EditorFragmentArgs that = (EditorFragmentArgs) object;

    if (!Intrinsics.areEqual(this.note, that.note)) {

      return false;

    }

    if (this.isEdit != that.isEdit) {

      return false;

    }

    return true;

  }

  @Override

  public int hashCode() {

    // Example: a note whose hash is 2 with isEdit true gives 2 * 31 + 1 = 63.
    int result = (note != null ? note.hashCode() : 0) * 31;

    result = result + (isEdit ? 1 : 0);

    return result;

  }

  @Override

  public String toString() {

    return "EditorFragmentArgs(note="

        + note

        + ", isEdit=" + isEdit

        + ")";
  }
}

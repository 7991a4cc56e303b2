/*
 * Handles the main screen's menu buttons, chosen by the mode fixed at construction. Mode 2
 * navigates to settings. Modes 0 and 1 follow the same path with a different note type. They
 * uncheck the menu and add toggles, build a new note stamped with the current time and tagged with
 * the fragment's current tag, and pack it into a bundle under "note" with isEdit set to false.
 * They then navigate to the editor. Any other mode throws.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ToggleButton;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.app.notes.util.NoteUtilsKt;
import com.priberio.colornote.widget.R;
import com.priberio.note.model.Note;
import com.priberio.note.ui.main.MainFragment;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public final class MainMenuClickListener implements View.OnClickListener {
   public final int mode;
   public final MainFragment target;

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            if(mode != 2) {
               // Throwing null raises a NullPointerException for any unknown mode.
               throw null;
            } else {
               NavHostFragment.findNavController(this.target).navigate(R.id.action_mainFragment_to_main_nav_setting, null);
            }
         } else {
            // Closes both menus and opens the editor with a new checklist note
            MainFragment fragment = this.target;
            ToggleButton toggle = (ToggleButton)fragment.findCachedView(R.id.menu);
            toggle.setChecked(false);
            toggle = (ToggleButton)fragment.findCachedView(R.id.add);
            toggle.setChecked(false);
            // Calendar.getInstance gives the current moment, and getTimeInMillis turns it into
            // epoch milliseconds, which is the value stamped on the note.
            Calendar calendar = Calendar.getInstance();
            long timeInMillis = calendar.getTimeInMillis();
            String tag = fragment.currentTag;
            List tags = NoteUtilsKt.listOfTag(tag);
            // The note starts with id 0 and the creation time read above, and it carries the
            // fragment's current tag so it is listed under the filter that was open.
            Note note = NoteUtilsKt.newNote(tags, timeInMillis, "CheckList");
            NavController controller = NavHostFragment.findNavController(fragment);
            Bundle args = new Bundle();
            // Parcelable is checked before Serializable, so a Note that implemented both would
            // travel as a Parcelable.
            if(Parcelable.class.isAssignableFrom(Note.class)) {
               args.putParcelable("note", note);
            } else {
               // If Note implemented neither interface, the tap would fail here with an
               // UnsupportedOperationException naming the class, before any navigation happens.
               if(!Serializable.class.isAssignableFrom(Note.class)) {
                  StringBuilder message = new StringBuilder();
                  message.append(Note.class.getName());
                  message.append(" must implement Parcelable or Serializable or must be an Enum.");
                  throw new UnsupportedOperationException(message.toString());
               }

               args.putSerializable("note", (Serializable)(Object)note);
            }

            // isEdit is false because the note was just created here, not loaded from storage.
            args.putBoolean("isEdit", false);
            controller.navigate(R.id.action_mainFragment_to_main_nav_editor, args);
         }
      } else {
         // Closes both menus and opens the editor with a new text note
         MainFragment fragment = this.target;
         ToggleButton toggle = (ToggleButton)fragment.findCachedView(R.id.menu);
         toggle.setChecked(false);
         toggle = (ToggleButton)fragment.findCachedView(R.id.add);
         toggle.setChecked(false);
         Calendar calendar = Calendar.getInstance();
         long timeInMillis = calendar.getTimeInMillis();
         String tag = fragment.currentTag;
         List tags = NoteUtilsKt.listOfTag(tag);
         // Only the type string differs from the checklist branch and the remaining steps are
         // identical, so a change to one branch usually belongs in both.
         Note note = NoteUtilsKt.newNote(tags, timeInMillis, "Text");
         NavController controller = NavHostFragment.findNavController(fragment);
         Bundle args = new Bundle();
         if(Parcelable.class.isAssignableFrom(Note.class)) {
            args.putParcelable("note", note);
         } else {
            if(!Serializable.class.isAssignableFrom(Note.class)) {
               StringBuilder message = new StringBuilder();
               message.append(Note.class.getName());
               message.append(" must implement Parcelable or Serializable or must be an Enum.");
               throw new UnsupportedOperationException(message.toString());
            }

            args.putSerializable("note", (Serializable)(Object)note);
         }

         args.putBoolean("isEdit", false);
         controller.navigate(R.id.action_mainFragment_to_main_nav_editor, args);
      }
   }

   public MainMenuClickListener(int mode, MainFragment target) {
      this.mode = mode;
      this.target = target;
   }
}

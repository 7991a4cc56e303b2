/*
 * Drives the sort and display toggles on the main screen, which share one row of tool chips. Mode
 * 0 is the sort toggle, mode 1 the display toggle, and any other mode throws. Checking a toggle
 * fills the chips with its options, flips its arrow icon to forward, shows the tools row and hides
 * the other toggle. Unchecking flips the icon back, hides the row and shows the other toggle
 * again.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.core.content.res.ResourcesCompat;

import app.util.UtilsKt;
import com.priberio.colornote.widget.R;
import com.priberio.note.ui.main.MainFragment;

import java.util.List;

public final class SortDisplayToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;
   public final MainFragment target;

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            throw null;
         } else if(checked) {
            // Chips are filled before the row is shown; the uncheck branch only hides the row and
            // leaves the chips as they are, so the next check refills them.
            MainFragment.populateChips(this.target, this.target.getDisplayOptions());
            ((ImageView)this.target.findCachedView(R.id.imageDisplay)).setImageDrawable(ResourcesCompat.getDrawable(this.target.getResources(), R.drawable.ic_forward, null));
            HorizontalScrollView toolsView = (HorizontalScrollView)this.target.findCachedView(R.id.toolsScrollView);
            UtilsKt.show(toolsView);
            ToggleButton otherToggle = (ToggleButton)this.target.findCachedView(R.id.toggleSort);
            // Hiding the other toggle means the shared row only ever holds the option set of the
            // toggle that opened it.
            UtilsKt.hide(otherToggle);
         } else {
            ((ImageView)this.target.findCachedView(R.id.imageDisplay)).setImageDrawable(ResourcesCompat.getDrawable(this.target.getResources(), R.drawable.ic_back, null));
            HorizontalScrollView toolsView = (HorizontalScrollView)this.target.findCachedView(R.id.toolsScrollView);
            UtilsKt.hide(toolsView);
            ToggleButton otherToggle = (ToggleButton)this.target.findCachedView(R.id.toggleSort);
            UtilsKt.show(otherToggle);
         }
      } else if(checked) {
         // The sort branch hides the other toggle before showing the row, while the display branch
         // shows the row first; the end state is the same.
         MainFragment.populateChips(this.target, this.target.getSortOptions());
         ((ImageView)this.target.findCachedView(R.id.imageSort)).setImageDrawable(ResourcesCompat.getDrawable(this.target.getResources(), R.drawable.ic_forward, null));
         ToggleButton otherToggle = (ToggleButton)this.target.findCachedView(R.id.toggleDisplay);
         UtilsKt.hide(otherToggle);
         HorizontalScrollView toolsView = (HorizontalScrollView)this.target.findCachedView(R.id.toolsScrollView);
         UtilsKt.show(toolsView);
      } else {
         ((ImageView)this.target.findCachedView(R.id.imageSort)).setImageDrawable(ResourcesCompat.getDrawable(this.target.getResources(), R.drawable.ic_back, null));
         HorizontalScrollView toolsView = (HorizontalScrollView)this.target.findCachedView(R.id.toolsScrollView);
         UtilsKt.hide(toolsView);
         ToggleButton otherToggle = (ToggleButton)this.target.findCachedView(R.id.toggleDisplay);
         UtilsKt.show(otherToggle);
      }
   }

   public SortDisplayToggleListener(int mode, MainFragment target) {
      this.mode = mode;
      this.target = target;
   }
}

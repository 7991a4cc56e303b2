/*
 * Handles taps on the drawing screen's color swatches, with one listener instance per swatch and
 * its mode fixed at construction. Each of modes 0 to 6 looks up one palette color from resources
 * and sets it on the draw view. It then passes the matching swatch image view, together with the
 * activity, to DrawingActivity.z. Modes outside 0 to 6 throw a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.divyanshu.draw.activity.DrawingActivity;
import com.divyanshu.draw.widget.DrawView;
import com.priberio.colornote.widget.R;

public final class ColorPickerClickListener implements View.OnClickListener {
   public final int mode;
   public final DrawingActivity target;

   @Override
   public final void onClick(View view) {
      // Each mode sets the brush to one swatch color and marks that swatch
      switch(this.mode) {
      // Mode 0 is black, and modes 1 to 6 follow in the order red, yellow, green, blue, pink and
      // brown, so the mode number must match the swatch the listener is attached to.
      case 0:
         ((DrawView)this.target.y(R.id.draw_view)).setColor(ResourcesCompat.getColor(this.target.getResources(), R.color.color_black, null));
         // The swatch view id must pair with the color set just above; a mismatch would paint with
         // one color while passing a different swatch.
         ImageView colorView = (ImageView)this.target.y(R.id.image_color_black);
         DrawingActivity.z(this.target, colorView);
         break;
      case 1:
         ((DrawView)this.target.y(R.id.draw_view)).setColor(ResourcesCompat.getColor(this.target.getResources(), R.color.color_red, null));
         colorView = (ImageView)this.target.y(R.id.image_color_red);
         DrawingActivity.z(this.target, colorView);
         break;
      case 2:
         ((DrawView)this.target.y(R.id.draw_view)).setColor(ResourcesCompat.getColor(this.target.getResources(), R.color.color_yellow, null));
         colorView = (ImageView)this.target.y(R.id.image_color_yellow);
         DrawingActivity.z(this.target, colorView);
         break;
      case 3:
         ((DrawView)this.target.y(R.id.draw_view)).setColor(ResourcesCompat.getColor(this.target.getResources(), R.color.color_green, null));
         colorView = (ImageView)this.target.y(R.id.image_color_green);
         DrawingActivity.z(this.target, colorView);
         break;
      case 4:
         ((DrawView)this.target.y(R.id.draw_view)).setColor(ResourcesCompat.getColor(this.target.getResources(), R.color.color_blue, null));
         colorView = (ImageView)this.target.y(R.id.image_color_blue);
         DrawingActivity.z(this.target, colorView);
         break;
      case 5:
         ((DrawView)this.target.y(R.id.draw_view)).setColor(ResourcesCompat.getColor(this.target.getResources(), R.color.color_pink, null));
         colorView = (ImageView)this.target.y(R.id.image_color_pink);
         DrawingActivity.z(this.target, colorView);
         break;
      case 6:
         ((DrawView)this.target.y(R.id.draw_view)).setColor(ResourcesCompat.getColor(this.target.getResources(), R.color.color_brown, null));
         colorView = (ImageView)this.target.y(R.id.image_color_brown);
         DrawingActivity.z(this.target, colorView);
         break;
      default:
         // Throwing null raises a NullPointerException, so a listener built with an unknown mode
         // fails on its first tap rather than at construction.
         throw null;
      }

   }

   public ColorPickerClickListener(int mode, DrawingActivity target) {
      this.mode = mode;
      this.target = target;
   }
}

/*
 * Function object bound to an EditorFragment and described as its onColorChoose(String, int)
 * method; invoke handles a colour choice itself. Position 0 paints the note item white and stores
 * #FFFFFF, position 1 opens a colour picker whose result arrives through NoteColorListener, and
 * any other position parses the given string as the colour. In each painting case the top strip
 * gets the colour blended 20% toward black, and the view model receives the colour string.
 */
package app.ui.edit;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import com.priberio.colornote.widget.R;
import com.priberio.note.ui.edit.EditViewModel;
import com.priberio.note.ui.edit.EditorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import top.defaults.colorpicker.ColorPickerPopup;

public final class OnColorChooseReference extends FunctionReferenceImpl implements Function2 {
  public OnColorChooseReference(EditorFragment fragment) {
    // Arity 2, the receiver fragment, and the method name and signature let Kotlin treat this as a
    // reference to onColorChoose when it compares or describes it.
    super(2, fragment, EditorFragment.class, "onColorChoose", "onColorChoose(Ljava/lang/String;I)V", 0);
  }

  @Override
  public Object invoke(Object color, Object position) {
    String colorValue = (String) color;
    int colorPosition = ((Number) position).intValue();
    // The colour string must be non-null even at positions 0 and 1, where its value is replaced or
    // ignored.
    Intrinsics.checkNotNullParameter(colorValue, "p1");
    EditorFragment fragment = (EditorFragment) this.receiver;
    EditViewModel model;
    if (colorPosition != 0) {
      if (colorPosition == 1) {
        // Opens the colour picker; the picked colour comes back through NoteColorListener.
        ColorPickerPopup.Builder picker = new ColorPickerPopup.Builder(fragment.requireContext());
        // Opaque red is the picker's starting colour.
        picker.initialColor(Color.RED);
        picker.enableBrightness(true);
        picker.enableAlpha(true);
        picker.okTitle(fragment.getString(R.string.choose));
        picker.cancelTitle(fragment.getString(R.string.cancel));
        picker.showIndicator(true);
        picker.showValue(true);
        // The popup is anchored on the fragment's root view.
        picker.build().show(fragment.getView(), new NoteColorListener(fragment));
      } else {
        // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException on a
        // string it cannot parse.
        fragment.findNoteView(R.id.noteItem).setBackgroundColor(Color.parseColor(colorValue));
        View noteItem = fragment.findNoteView(R.id.noteItem);
        Intrinsics.checkNotNullExpressionValue(noteItem, "noteItem");
        ((ImageView) noteItem.findViewById(R.id.topBackground))
            .setBackgroundColor(ColorUtils.blendARGB(Color.parseColor(colorValue), Color.BLACK, 0.2F));
        model = fragment.getViewModel();
        model.updateColor(colorValue);
      }
    } else {
      fragment.findNoteView(R.id.noteItem)
          .setBackgroundColor(ResourcesCompat.getColor(fragment.getResources(), R.color.white, null));
      View noteItem = fragment.findNoteView(R.id.noteItem);
      Intrinsics.checkNotNullExpressionValue(noteItem, "noteItem");
      ((ImageView) noteItem.findViewById(R.id.topBackground))
          .setBackgroundColor(ColorUtils.blendARGB(ResourcesCompat.getColor(fragment.getResources(), R.color.white,
          null), Color.BLACK, 0.2F));
      model = fragment.getViewModel();
      colorValue = "#FFFFFF";
      model.updateColor(colorValue);
    }
    return Unit.INSTANCE;
  }
}

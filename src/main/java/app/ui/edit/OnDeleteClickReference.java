/*
 * Function object bound to an EditorFragment as its onDeleteClick(String) method; invoke removes
 * one image path from the view model's image list and sets the new list.
 */
package app.ui.edit;

import com.priberio.note.ui.edit.EditViewModel;
import com.priberio.note.ui.edit.EditorFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OnDeleteClickReference extends FunctionReferenceImpl implements Function1 {
  public OnDeleteClickReference(EditorFragment fragment) {
    super(1, fragment, EditorFragment.class, "onDeleteClick", "onDeleteClick(Ljava/lang/String;)V", 0);
  }

  @Override
  public Object invoke(Object item) {
    String imagePath = (String) item;
    Intrinsics.checkNotNullParameter(imagePath, "p1");
    EditorFragment fragment = (EditorFragment) this.receiver;
    // Any exception, including one caused by a null list value, is discarded and the click returns
    // normally.
    try {
      // Removes the image from the list of images shown for the note.
      EditViewModel model = fragment.getViewModel();
      Object images = model.getListImageLiveData().getValue();
      Intrinsics.checkNotNull(images);
      Intrinsics.checkNotNullExpressionValue(images, "listImageLiveData.value!!");
      // A mutable copy is edited and set back, so LiveData observers receive a new list instead of
      // a changed old one.
      List list = CollectionsKt.toMutableList((Collection) images);
      ((ArrayList) list).remove(imagePath);
      // Only the first entry equal to the path is removed; a path that is not in the list leaves
      // it unchanged, but the list is still set again.
      model.getListImageLiveData().setValue(list);
    } catch (Exception e) {}
    return Unit.INSTANCE;
  }
}

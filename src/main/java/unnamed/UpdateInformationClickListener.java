/*
 * Handles the profile update screen's buttons, and most of the work is in the save path. Saving
 * refuses a blank user name by focusing the field and showing an error toast. Otherwise it reads
 * the picked image path from the avatar's tag and starts an update coroutine in the view model's
 * scope with that path and the user name. Image picking goes through the fragment's
 * activity-result launcher, and the other two modes are plain navigations.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.auth.UpdateInformationCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.priberio.colornote.widget.R;
import com.priberio.note.ui.auth.AuthViewModel;
import com.priberio.note.ui.auth.UpdateInformation;

import es.dmoral.toasty.Toasty;

import kotlin.text.StringsKt;

/**
 * Mode 0 picks an image, 1 saves the profile, 2 opens the password change and 3 goes back. Any
 * other mode throws.
 */
public final class UpdateInformationClickListener implements View.OnClickListener {
   public final int mode;
   public final UpdateInformation target;

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      if(mode != 0) {
         if(mode != 1) {
            if(mode != 2) {
               if(mode != 3) {
                  throw null;
               } else {
                  // navigateUp pops back one destination in the navigation graph.
                  NavHostFragment.findNavController(this.target).navigateUp();
               }
            } else {
               NavHostFragment.findNavController(this.target).navigate(R.id.action_updateInformation_to_changePasswordFragment, null);
            }
         } else {
            EditText userNameField = (EditText)this.target.findCachedView(R.id.edtUserName);
            // isBlank treats whitespace-only names as blank, so "   " is rejected, but a name with
            // surrounding spaces passes and is sent unchanged.
            if(StringsKt.isBlank(userNameField.getText().toString())) {
               ((EditText)this.target.findCachedView(R.id.edtUserName)).requestFocus();
               Context context = this.target.requireContext();
               Toasty.error(context, context.getString(R.string.username_is_required), Toast.LENGTH_SHORT, true).show();
            } else {
               AuthViewModel viewModel = this.target.getAuthViewModel();
               ImageView avatar = (ImageView)this.target.findCachedView(R.id.avatar);
               // The avatar's tag holds the picked image path, if any
               Object tag = avatar.getTag();
               Object pathTag = tag;
               // A tag that is not a String, including no tag at all, is treated as no image.
               if(!(tag instanceof String)) {
                  pathTag = null;
               }

               String filePath = (String)pathTag;
               // With no picked image the coroutine gets an empty path rather than null.
               if(filePath == null) {
                  filePath = "";
               }

               EditText nameField = (EditText)this.target.findCachedView(R.id.edtUserName);
               String userName = nameField.getText().toString();
               BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateInformationCoroutine(viewModel, filePath, userName, null));
            }
         }
      } else {
         this.target.pickImageLauncher.launch("image/*", null);
      }
   }

   public UpdateInformationClickListener(int mode, UpdateInformation target) {
      this.mode = mode;
      this.target = target;
   }
}

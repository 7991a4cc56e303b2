/*
 * Click handler that moves the main login fragment's nav controller up one level; the boolean
 * result of navigateUp is ignored.
 */
package app.ui.auth;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.priberio.note.ui.auth.MainLoginFragment;

public final class NavigateUpClickListener implements android.view.View.OnClickListener {
  public final MainLoginFragment mainLoginFragment;

  @Override
  public final void onClick(View it) {
    NavHostFragment.findNavController(this.mainLoginFragment).navigateUp();
  }

  public NavigateUpClickListener(MainLoginFragment mainLoginFragment) {
    this.mainLoginFragment = mainLoginFragment;
  }
}

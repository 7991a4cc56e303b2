package app.ui.auth;

import android.view.View;

import com.priberio.note.ui.auth.MainLoginFragment;

/**
 * Navigates up from the main login screen on click.
 */
public final class NavigateUpClickListener implements android.view.View.OnClickListener {
  public final MainLoginFragment mainLoginFragment;

  @Override
  public final void onClick(View it) {
    a0.p.i0.a_2.j(this.mainLoginFragment).navigateUp();
  }

  public NavigateUpClickListener(MainLoginFragment mainLoginFragment) {
    this.mainLoginFragment = mainLoginFragment;
  }
}

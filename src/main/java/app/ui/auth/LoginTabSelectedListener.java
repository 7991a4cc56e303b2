/*
 * Keeps the bottom navigation in step with the tab layout on the main login screen: selecting a
 * tab selects the bottom navigation item for that position.
 */
package app.ui.auth;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.priberio.note.ui.auth.MainLoginFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoginTabSelectedListener implements TabLayout.OnTabSelectedListener {
  public final MainLoginFragment mainLoginFragment;

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    Integer destinationResId;
    int itemId;
    if (tab != null) {
      destinationResId = tab.getPosition();
    } else {
      destinationResId = null;
    }

    // The condition reduces to position equals 1: position 1 selects the sign-up item, while
    // position 0, any other position or a null tab selects the login item.
    if ((destinationResId == null || destinationResId != 0) && destinationResId != null && destinationResId == 1) {
      itemId = com.priberio.colornote.widget.R.id.login_tab_sign_up;
    } else {
      itemId = com.priberio.colornote.widget.R.id.login_tab_login;
    }

    // findCachedView must return the view here, since a null result fails the check on the next
    // line.
    BottomNavigationView bottomNav = (BottomNavigationView) this.mainLoginFragment.findCachedView(com.priberio.colornote.widget.R.id.bottom_nav);
    Intrinsics.checkNotNullExpressionValue(bottomNav, "bottom_nav");
    bottomNav.setSelectedItemId(itemId);
  }

  public LoginTabSelectedListener(MainLoginFragment mainLoginFragment) {
    this.mainLoginFragment = mainLoginFragment;
  }
}

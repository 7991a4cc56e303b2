/*
 * Observes NavController values for the main login fragment and selects the tab that matches the
 * current graph, the reverse direction of LoginTabSelectedListener.
 */
package app.ui.auth;

import androidx.lifecycle.Observer;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.google.android.material.tabs.TabLayout;
import com.priberio.colornote.widget.R;
import com.priberio.note.ui.auth.MainLoginFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class NavDestinationChangedListener<T> implements Observer {
  public final MainLoginFragment mainLoginFragment;

  @Override
  public void onChanged(Object controller) {
    NavController nav = (NavController) controller;
    MainLoginFragment fragment = this.mainLoginFragment;
    Intrinsics.checkNotNullExpressionValue(nav, "navController");
    Objects.requireNonNull(fragment);

    NavGraph graph = nav.getGraph();
    Intrinsics.checkNotNullExpressionValue(graph, "navController.graph");
    // Select the tab that matches the start destination of the graph
    switch (graph.getId()) {
      case R.id.login_tab_login:
        fragment.selectLoginTab();
        break;
      case R.id.login_tab_sign_up:
        {
          TabLayout.Tab signUpTab = ((TabLayout) fragment.findCachedView(R.id.tabLayoutMain)).getTabAt(1);
          ((TabLayout) fragment.findCachedView(R.id.tabLayoutMain)).selectTab(signUpTab, true);
          break;
        }
      default:
        break;
    }
  }

  public NavDestinationChangedListener(MainLoginFragment mainLoginFragment) {
    this.mainLoginFragment = mainLoginFragment;
  }
}

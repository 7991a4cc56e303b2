/*
 * Base for WidgetProvider that injects its members from the Hilt component on the first broadcast
 * it receives. It then lets AppWidgetProvider dispatch that broadcast.
 */
package app.widget.background;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import com.priberio.note.ui.widget.WidgetProvider;

public abstract class HiltWidgetProviderBase extends AppWidgetProvider {
   public final Object componentLock = new Object();
   public volatile boolean injected = false;

   @Override
   public void onReceive(Context context, Intent intent) {
      // The volatile flag, checked again under the lock, makes injection run once per receiver
      // instance even if broadcasts arrive together.
      if (!this.injected) {
         synchronized (this.componentLock) {
            if (!this.injected) {
               ((WidgetProviderInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectWidgetProvider((WidgetProvider) this);
               this.injected = true;
            }
         }
      }
      super.onReceive(context, intent);
   }
}

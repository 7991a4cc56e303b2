// Stand-in for CalendarView 1.x's ViewContainer (com.kizitonwose.calendarview.ui, JitPack only), the
// name the Kotlin day holder extends; n.i.a.e.j is its minified name, which the binder returns.
package com.kizitonwose.calendarview.ui;

import android.view.View;

public class ViewContainer extends n.i.a.e.j {

    public ViewContainer(View view) {
        super(view);
    }
}

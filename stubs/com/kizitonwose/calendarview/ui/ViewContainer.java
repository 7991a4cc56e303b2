// Stand-in for CalendarView 1.x's ViewContainer (com.kizitonwose.calendarview.ui, JitPack only), the
// type the Kotlin day holder extends and the binder returns: holds the view of one day cell.
package com.kizitonwose.calendarview.ui;

import android.view.View;

public class ViewContainer {
    private final View view;

    public ViewContainer(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}

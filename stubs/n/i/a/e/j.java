// Stand-in for CalendarView 1.x's ViewContainer (com.kizitonwose.calendarview.ui, JitPack only) under
// its minified name n.i.a.e.j: holds the view of one day cell.
package n.i.a.e;

import android.view.View;

public class j {
    public final View view;

    public j(View view) {
        this.view = view;
    }
}

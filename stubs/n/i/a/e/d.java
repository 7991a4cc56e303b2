// Stand-in for CalendarView 1.x's DayBinder (com.kizitonwose.calendarview.ui, JitPack only) under its
// minified name n.i.a.e.d: a(view) is create, b(container, day) is bind.
package n.i.a.e;

import android.view.View;

import n.i.a.d.a_2;

public interface d {

    j a(View view);

    void b(j container, a_2 day);
}

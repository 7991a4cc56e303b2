package app.data;

import com.priberio.note.model.TabMenu;

import f0.k;
import f0.m.d;

import java.util.List;

/**
 * Tab menu persistence operations, run as suspending calls that take a continuation.
 */
public interface TabMenuDao {

    Object getAllTabMenus(d<? super List<TabMenu>> cont);

    Object insertTabMenu(TabMenu tab, d<? super k> cont);

    Object updateTabMenus(List<TabMenu> tab, d<? super k> cont);

    Object updateTabMenu(TabMenu tabMenu, d<? super k> cont);

    Object deleteTabMenu(int id, d<? super k> cont);
}

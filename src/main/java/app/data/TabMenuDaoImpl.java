package app.data;

import a0.w.m;
import a0.w.o;

import android.database.Cursor;

import com.priberio.note.model.TabMenu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over the tab_menu table; every write runs inside its own database transaction.
 */
public final class TabMenuDaoImpl implements TabMenuDao {
    public final a0.w.i database;

    public final a0.w.e<TabMenu> insertionAdapter;

    public final a0.w.d<TabMenu> updateAdapter;

    public final o deleteStatement;

    public TabMenuDaoImpl(a0.w.i database) {
        this.database = database;
        this.insertionAdapter = new a0.w.e<TabMenu>(database) {
            @Override
            public String b() {
                // nullif(?, 0) makes an id of 0 insert as NULL, so the database assigns a new id
                // in that case.
                return "INSERT OR ABORT INTO `tab_menu` (`id`,`title`,`position`,`color`,`type`,`removable`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void d(a0.y.a.f.f stmt, TabMenu value) {
                stmt.e.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.getTitle());
                }
                stmt.e.bindLong(3, value.getPosition());
                if (value.getColor() == null) {
                    stmt.e.bindNull(4);
                } else {
                    stmt.e.bindString(4, value.getColor());
                }
                stmt.e.bindLong(5, value.getType());
                final int _tmp;
                // The boolean is stored as an integer, 1 for true and 0 for false; reads treat any
                // nonzero value as true.
                _tmp = value.getRemovable() ? 1 : 0;
                stmt.e.bindLong(6, _tmp);
            }
        };
        this.updateAdapter = new a0.w.d<TabMenu>(database) {

            @Override
            public String b() {
                // The WHERE clause matches the row by its current id, so the id value itself
                // cannot change the target row.
                return "UPDATE OR ABORT `tab_menu` SET `id` = ?,`title` = ?,`position` = ?,`color` = ?,`type` = ?,`removable` = ? WHERE `id` = ?";
            }

            @Override
            public void d(a0.y.a.f.f stmt, TabMenu value) {
                stmt.e.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.getTitle());
                }
                stmt.e.bindLong(3, value.getPosition());
                if (value.getColor() == null) {
                    stmt.e.bindNull(4);
                } else {
                    stmt.e.bindString(4, value.getColor());
                }
                stmt.e.bindLong(5, value.getType());
                final int _tmp;
                _tmp = value.getRemovable() ? 1 : 0;
                stmt.e.bindLong(6, _tmp);
                // Parameter 7 is the id again, binding the WHERE clause to the same row being
                // updated.
                stmt.e.bindLong(7, value.getId());
            }
        };
        this.deleteStatement = new o(
                database) {
            @Override
            public String b() {
                return "DELETE FROM tab_menu WHERE id = ?";
            }
        };
    }

    @Override
    public Object insertTabMenu(TabMenu tab, Continuation<? super Unit> cont) {
        return a0.w.b.a(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() {
                // Begin, mark successful, then end: the transaction commits only if l() was
                // reached, and any exception rolls it back.
                TabMenuDaoImpl.this.database.c();
                try {
                    TabMenuDaoImpl.this.insertionAdapter.e(tab);
                    TabMenuDaoImpl.this.database.l();
                    return Unit.INSTANCE;
                } finally {
                    TabMenuDaoImpl.this.database.g();
                }
            }
        }, cont);
    }

    @Override
    public Object updateTabMenus(List<TabMenu> tab, Continuation<? super Unit> cont) {
        return a0.w.b.a(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() {
                TabMenuDaoImpl.this.database.c();
                try {
                    // The whole list is updated in one transaction, so if one row fails, none of
                    // them change.
                    TabMenuDaoImpl.this.updateAdapter.f(tab);
                    TabMenuDaoImpl.this.database.l();
                    return Unit.INSTANCE;
                } finally {
                    TabMenuDaoImpl.this.database.g();
                }
            }
        }, cont);
    }

    @Override
    public Object updateTabMenu(TabMenu tabMenu, Continuation<? super Unit> cont) {
        return a0.w.b.a(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() {
                TabMenuDaoImpl.this.database.c();
                try {
                    TabMenuDaoImpl.this.updateAdapter.e(tabMenu);
                    TabMenuDaoImpl.this.database.l();
                    return Unit.INSTANCE;
                } finally {
                    TabMenuDaoImpl.this.database.g();
                }
            }
        }, cont);
    }

    @Override
    public Object deleteTabMenu(int id, Continuation<? super Unit> cont) {
        return a0.w.b.a(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is taken from a reusable slot and must be handed back in finally,
                // or later deletes cannot reuse it.
                final a0.y.a.f.f _stmt = TabMenuDaoImpl.this.deleteStatement.a();
                // Deleting an id that has no row changes nothing and does not fail.
                _stmt.e.bindLong(1, id);
                TabMenuDaoImpl.this.database.c();
                try {
                    _stmt.a();
                    TabMenuDaoImpl.this.database.l();
                    return Unit.INSTANCE;
                } finally {
                    TabMenuDaoImpl.this.database.g();
                    TabMenuDaoImpl.this.deleteStatement.c(_stmt);
                }
            }
        }, cont);
    }

    @Override
    public Object getAllTabMenus(Continuation<? super List<TabMenu>> cont) {
        // Column indexes are looked up by name, so the read does not depend on the order of
        // columns in the table.
        final m _statement = m.i("SELECT * FROM tab_menu", 0);
        return a0.w.b.a(this.database, false, new java.util.concurrent.Callable<List<TabMenu>>() {
            @Override
            public List<TabMenu> call() {
                final Cursor _cursor = a0.w.s.b.c(TabMenuDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a0.p.i0.a_2.l(_cursor, "id");
                    final int _cursorIndexOfTitle = a0.p.i0.a_2.l(_cursor, "title");
                    final int _cursorIndexOfPosition = a0.p.i0.a_2.l(_cursor, "position");
                    final int _cursorIndexOfColor = a0.p.i0.a_2.l(_cursor, "color");
                    final int _cursorIndexOfType = a0.p.i0.a_2.l(_cursor, "type");
                    final int _cursorIndexOfRemovable = a0.p.i0.a_2.l(_cursor, "removable");
                    // The list is sized from the row count, and an empty table gives an empty
                    // list, never null.
                    final List<TabMenu> _result = new ArrayList<TabMenu>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TabMenu _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        final String _tmpColor;
                        if (_cursor.isNull(_cursorIndexOfColor)) {
                            _tmpColor = null;
                        } else {
                            _tmpColor = _cursor.getString(_cursorIndexOfColor);
                        }
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final boolean _tmpRemovable;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfRemovable);
                        _tmpRemovable = _tmp != 0;
                        _item = new TabMenu(_tmpId, _tmpTitle, _tmpPosition, _tmpColor, _tmpType, _tmpRemovable);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Releases the query statement after the cursor closes, on both normal return
                    // and exception.
                    _statement.p();
                }
            }
        }, cont);
    }
}

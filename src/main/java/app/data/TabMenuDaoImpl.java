/*
 * Room DAO for the tab_menu table. The constructor builds three reusable statement holders once:
 * an insertion adapter, an update adapter and a shared DELETE statement. Each public method wraps
 * its work in a Callable and hands it to CoroutinesRoom.execute with the caller's continuation, so
 * the work runs off the calling thread and the returned Object follows the suspend-function
 * convention. The write methods pass true to use Room's transaction executor and open their own
 * transaction. The read passes false and builds TabMenu objects from a cursor.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.priberio.note.model.TabMenu;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

public final class TabMenuDaoImpl implements TabMenuDao {
    /**
     * Shared by all the adapters and callables; every transaction and query in this class runs on
     * it.
     */
    public final RoomDatabase database;

    /**
     * Compiles the INSERT once and binds one TabMenu per call.
     */
    public final EntityInsertionAdapter<TabMenu> insertionAdapter;

    /**
     * Compiles the UPDATE once; both handle() and handleMultiple() bind through it.
     */
    public final EntityDeletionOrUpdateAdapter<TabMenu> updateAdapter;

    /**
     * Pooled holder for one statement; each acquire() must be paired with a release() after use.
     */
    public final SharedSQLiteStatement deleteStatement;

    public TabMenuDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TabMenu>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL, which lets SQLite assign the key when id
                // is the integer primary key. OR ABORT makes a constraint conflict throw and undo
                // this statement.
                return "INSERT OR ABORT INTO `tab_menu` (`id`,`title`,`position`,`color`,`type`,`removable`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TabMenu value) {
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                stmt.bindLong(3, value.getPosition());
                if (value.getColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getColor());
                }
                stmt.bindLong(5, value.getType());
                final int removableFlag;
                // SQLite has no boolean type, so removable is stored as 1 or 0. getAllTabMenus
                // reads any nonzero value back as true.
                removableFlag = value.getRemovable() ? 1 : 0;
                stmt.bindLong(6, removableFlag);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TabMenu>(database) {

            @Override
            public String createQuery() {
                // The id appears twice: once as the value to set and once, as parameter 7, as the
                // row to match. An id with no matching row updates nothing and raises no error.
                return "UPDATE OR ABORT `tab_menu` SET `id` = ?,`title` = ?,`position` = ?,`color` = ?,`type` = ?,`removable` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TabMenu value) {
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                stmt.bindLong(3, value.getPosition());
                if (value.getColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getColor());
                }
                stmt.bindLong(5, value.getType());
                final int removableFlag;
                removableFlag = value.getRemovable() ? 1 : 0;
                stmt.bindLong(6, removableFlag);
                // Binds the id for the WHERE clause; positions 1 to 7 must follow the placeholder
                // order in createQuery.
                stmt.bindLong(7, value.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(
                database) {
            @Override
            public String createQuery() {
                return "DELETE FROM tab_menu WHERE id = ?";
            }
        };
    }

    @Override
    public Object insertTabMenu(TabMenu tab, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() {
                // Begin, mark successful, then end: the transaction commits only if setTransactionSuccessful() was
                // reached, and any exception rolls it back.
                TabMenuDaoImpl.this.database.beginTransaction();
                try {
                    // A conflict thrown here skips setTransactionSuccessful, so endTransaction
                    // rolls the insert back.
                    TabMenuDaoImpl.this.insertionAdapter.insert(tab);
                    TabMenuDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TabMenuDaoImpl.this.database.endTransaction();
                }
            }
        }, cont);
    }

    @Override
    public Object updateTabMenus(List<TabMenu> tab, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() {
                TabMenuDaoImpl.this.database.beginTransaction();
                try {
                    // Updates every item in one transaction, so one failing row rolls back the
                    // whole batch. An empty list commits with no change.
                    TabMenuDaoImpl.this.updateAdapter.handleMultiple(tab);
                    TabMenuDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TabMenuDaoImpl.this.database.endTransaction();
                }
            }
        }, cont);
    }

    @Override
    public Object updateTabMenu(TabMenu tabMenu, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() {
                TabMenuDaoImpl.this.database.beginTransaction();
                try {
                    TabMenuDaoImpl.this.updateAdapter.handle(tabMenu);
                    TabMenuDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TabMenuDaoImpl.this.database.endTransaction();
                }
            }
        }, cont);
    }

    @Override
    public Object deleteTabMenu(int id, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() {
                final SupportSQLiteStatement _stmt = TabMenuDaoImpl.this.deleteStatement.acquire();
                // Binds the id on the statement taken from the pool. Deleting an id that has no
                // row changes nothing.
                _stmt.bindLong(1, id);
                TabMenuDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    TabMenuDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TabMenuDaoImpl.this.database.endTransaction();
                    // Runs in finally after the transaction ends, so a failed delete still returns
                    // the statement to the pool.
                    TabMenuDaoImpl.this.deleteStatement.release(_stmt);
                }
            }
        }, cont);
    }

    @Override
    public Object getAllTabMenus(Continuation<? super List<TabMenu>> cont) {
        // Acquired outside the callable and released in the callable's finally, so each call takes
        // one pooled query object and gives it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tab_menu", 0);
        return CoroutinesRoom.execute(this.database, false, new java.util.concurrent.Callable<List<TabMenu>>() {
            @Override
            public List<TabMenu> call() {
                final Cursor _cursor = DBUtil.query(TabMenuDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter. A missing column throws IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfRemovable = CursorUtil.getColumnIndexOrThrow(_cursor, "removable");
                    // Sized to the row count. An empty table gives an empty list, never null.
                    final List<TabMenu> _result = new ArrayList<TabMenu>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TabMenu _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpTitle;
                        // title and color keep NULL as null rather than turning it into an empty
                        // string.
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
                        final int removableFlag;
                        removableFlag = _cursor.getInt(_cursorIndexOfRemovable);
                        // A stored 1 (or any other nonzero value) reads as true; 0 reads as false.
                        _tmpRemovable = removableFlag != 0;
                        _item = new TabMenu(_tmpId, _tmpTitle, _tmpPosition, _tmpColor, _tmpType, _tmpRemovable);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor and frees the query even when reading a row throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, cont);
    }
}

/*
 * Room DAO for the user_response table, with insert, delete-all, read-first-row and replace
 * operations. The constructor builds an insertion adapter and a shared DELETE FROM user_response
 * statement. deleteUser reaches that statement through DeleteAllUsersCallable, which reads this
 * DAO's public database and deleteStatement fields. Each method schedules its work with
 * CoroutinesRoom.execute or RoomDatabaseKt.withTransaction and returns the suspend-convention
 * Object. replaceUser runs DaoUtils.replaceUser inside one suspending Room transaction, so the DAO
 * calls made within that block share the transaction.
 */
package app.data;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.util.DaoUtils;

import com.priberio.note.model.response.UserResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class UserDaoImpl implements UserDao {
    /**
     * Public because DeleteAllUsersCallable opens its transaction on it.
     */
    public final RoomDatabase database;

    /**
     * Binds all ten UserResponse columns in the same order as the INSERT's column list.
     */
    public final EntityInsertionAdapter<UserResponse> insertionAdapter;

    /**
     * Clears the whole table. It is shared with DeleteAllUsersCallable, which acquires and
     * releases it.
     */
    public final SharedSQLiteStatement deleteStatement;

    public UserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserResponse>(database) {
            @Override
            public String createQuery() {
                // There is no nullif here: the string id is bound exactly as given, or as NULL
                // when absent. OR ABORT makes a constraint conflict throw.
                return "INSERT OR ABORT INTO `user_response` (`avatar`,`createdAt`,`email`,`facebook`,`update_info_status`,`id`,`token`,`updatedAt`,`username`,`v`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserResponse value) {
                // Each nullable string field is bound as SQL NULL when absent, because bindString
                // does not accept null.
                if (value.getAvatar() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAvatar());
                }
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCreatedAt());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEmail());
                }
                if (value.getFacebook() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFacebook());
                }
                if (value.getUpdate_info_status() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUpdate_info_status());
                }
                if (value.getId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getId());
                }
                if (value.getToken() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getToken());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUpdatedAt());
                }
                if (value.getUsername() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUsername());
                }
                // v is the only non-string column, and it is always bound as a number, never as
                // NULL.
                stmt.bindLong(10, value.getV());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(
                database) {
            @Override
            public String createQuery() {
                return "DELETE FROM user_response";
            }
        };
    }

    @Override
    public Object replaceUser(UserResponse user, Continuation<? super Unit> cont) {
        // withTransaction opens one transaction and passes transactionCont, the continuation of
        // the transactional block, to the helper. An exception from the helper rolls back the
        // whole replacement.
        return RoomDatabaseKt.withTransaction(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionCont) {
                return DaoUtils.replaceUser(UserDaoImpl.this, user, transactionCont);
            }
        }, cont);
    }

    @Override
    public Object insertUser(UserResponse user, Continuation<? super Unit> cont) {
        return CoroutinesRoom.execute(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() {
                UserDaoImpl.this.database.beginTransaction();
                try {
                    // A conflict thrown here skips setTransactionSuccessful, so endTransaction
                    // rolls the insert back.
                    UserDaoImpl.this.insertionAdapter.insert(user);
                    UserDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.endTransaction();
                }
            }
        }, cont);
    }

    @Override
    public Object deleteUser(Continuation<? super Unit> cont) {
        // Passes true so the delete runs on Room's transaction executor. The callable opens and
        // closes its own transaction there.
        return CoroutinesRoom.execute(this.database, true, new DeleteAllUsersCallable(this), cont);
    }

    @Override
    public Object getUser(Continuation<? super UserResponse> cont) {
        // LIMIT 1 reads at most one user even if several rows exist. With no ORDER BY, SQLite
        // decides which row comes first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_response LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, false, new java.util.concurrent.Callable<UserResponse>() {
            @Override
            public UserResponse call() {
                final Cursor _cursor = DBUtil.query(UserDaoImpl.this.database, _statement, false, null);
                try {
                    // Columns are resolved by name. A missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
                    final int _cursorIndexOfUpdateInfoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "update_info_status");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfDocumentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
                    final UserResponse _result;
                    // moveToFirst returns false on an empty table, so the method yields null
                    // instead of throwing.
                    if (_cursor.moveToFirst()) {
                        final String _tmpAvatar;
                        // String columns keep NULL as null, matching the bindNull calls in the
                        // insertion adapter.
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpEmail;
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null;
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        }
                        final String _tmpFacebook;
                        if (_cursor.isNull(_cursorIndexOfFacebook)) {
                            _tmpFacebook = null;
                        } else {
                            _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook);
                        }
                        final String _tmpUpdate_info_status;
                        if (_cursor.isNull(_cursorIndexOfUpdateInfoStatus)) {
                            _tmpUpdate_info_status = null;
                        } else {
                            _tmpUpdate_info_status = _cursor.getString(_cursorIndexOfUpdateInfoStatus);
                        }
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpToken;
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null;
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken);
                        }
                        final String _tmpUpdatedAt;
                        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                            _tmpUpdatedAt = null;
                        } else {
                            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        }
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final int _tmpDocumentVersion;
                        // v has no null check and is read as a plain int.
                        _tmpDocumentVersion = _cursor.getInt(_cursorIndexOfDocumentVersion);
                        // Argument order must match the UserResponse constructor: the nine strings
                        // in column order, then v.
                        _result = new UserResponse(_tmpAvatar, _tmpCreatedAt, _tmpEmail, _tmpFacebook,
                                _tmpUpdate_info_status, _tmpId, _tmpToken, _tmpUpdatedAt, _tmpUsername,
                                _tmpDocumentVersion);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Always closes the cursor and returns the pooled query, even if reading
                    // throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, cont);
    }
}

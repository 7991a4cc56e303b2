package app.data;

import a0.w.m;
import a0.w.o;

import android.database.Cursor;

import app.util.DaoUtils;

import com.priberio.note.model.response.UserResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * DAO over user_response, which is read as a single-row table by getUser.
 */
public final class UserDaoImpl implements UserDao {
    public final a0.w.i database;

    public final a0.w.e<UserResponse> insertionAdapter;

    public final o deleteStatement;

    public UserDaoImpl(a0.w.i database) {
        this.database = database;
        this.insertionAdapter = new a0.w.e<UserResponse>(database) {
            @Override
            public String b() {
                // There is no conflict replacement, so inserting a user whose id already exists
                // aborts the insert.
                return "INSERT OR ABORT INTO `user_response` (`avatar`,`createdAt`,`email`,`facebook`,`update_info_status`,`id`,`token`,`updatedAt`,`username`,`v`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(a0.y.a.f.f stmt, UserResponse value) {
                if (value.getAvatar() == null) {
                    stmt.e.bindNull(1);
                } else {
                    stmt.e.bindString(1, value.getAvatar());
                }
                if (value.getCreatedAt() == null) {
                    stmt.e.bindNull(2);
                } else {
                    stmt.e.bindString(2, value.getCreatedAt());
                }
                if (value.getEmail() == null) {
                    stmt.e.bindNull(3);
                } else {
                    stmt.e.bindString(3, value.getEmail());
                }
                if (value.getFacebook() == null) {
                    stmt.e.bindNull(4);
                } else {
                    stmt.e.bindString(4, value.getFacebook());
                }
                if (value.getUpdate_info_status() == null) {
                    stmt.e.bindNull(5);
                } else {
                    stmt.e.bindString(5, value.getUpdate_info_status());
                }
                if (value.getId() == null) {
                    stmt.e.bindNull(6);
                } else {
                    stmt.e.bindString(6, value.getId());
                }
                if (value.getToken() == null) {
                    stmt.e.bindNull(7);
                } else {
                    stmt.e.bindString(7, value.getToken());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.e.bindNull(8);
                } else {
                    stmt.e.bindString(8, value.getUpdatedAt());
                }
                if (value.getUsername() == null) {
                    stmt.e.bindNull(9);
                } else {
                    stmt.e.bindString(9, value.getUsername());
                }
                stmt.e.bindLong(10, value.getV());
            }
        };
        this.deleteStatement = new o(
                database) {
            @Override
            public String b() {
                return "DELETE FROM user_response";
            }
        };
    }

    @Override
    public Object replaceUser(UserResponse user, Continuation<? super Unit> cont) {
        // Runs the replacement inside one suspending transaction, so the delete and insert inside
        // it commit or roll back together.
        return a0.p.i0.a_2.B(this.database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> transactionCont) {
                return DaoUtils.replaceUser(UserDaoImpl.this, user, transactionCont);
            }
        }, cont);
    }

    @Override
    public Object insertUser(UserResponse user, Continuation<? super Unit> cont) {
        return a0.w.b.a(this.database, true, new java.util.concurrent.Callable<Unit>() {
            @Override
            public Unit call() {
                UserDaoImpl.this.database.c();
                try {
                    UserDaoImpl.this.insertionAdapter.e(user);
                    UserDaoImpl.this.database.l();
                    return Unit.INSTANCE;
                } finally {
                    UserDaoImpl.this.database.g();
                }
            }
        }, cont);
    }

    @Override
    public Object deleteUser(Continuation<? super Unit> cont) {
        // Deletion is passed to a separate callable that shares this DAO's database and delete
        // statement.
        return a0.w.b.a(this.database, true, new DeleteAllUsersCallable(this), cont);
    }

    @Override
    public Object getUser(Continuation<? super UserResponse> cont) {
        // LIMIT 1 reads at most one row; if several users are stored, which one is returned is not
        // fixed by the query.
        final m _statement = m.i("SELECT * FROM user_response LIMIT 1", 0);
        return a0.w.b.a(this.database, false, new java.util.concurrent.Callable<UserResponse>() {
            @Override
            public UserResponse call() {
                final Cursor _cursor = a0.w.s.b.c(UserDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfAvatar = a0.p.i0.a_2.l(_cursor, "avatar");
                    final int _cursorIndexOfCreatedAt = a0.p.i0.a_2.l(_cursor, "createdAt");
                    final int _cursorIndexOfEmail = a0.p.i0.a_2.l(_cursor, "email");
                    final int _cursorIndexOfFacebook = a0.p.i0.a_2.l(_cursor, "facebook");
                    final int _cursorIndexOfUpdateInfoStatus = a0.p.i0.a_2.l(_cursor, "update_info_status");
                    final int _cursorIndexOfId = a0.p.i0.a_2.l(_cursor, "id");
                    final int _cursorIndexOfToken = a0.p.i0.a_2.l(_cursor, "token");
                    final int _cursorIndexOfUpdatedAt = a0.p.i0.a_2.l(_cursor, "updatedAt");
                    final int _cursorIndexOfUsername = a0.p.i0.a_2.l(_cursor, "username");
                    final int _cursorIndexOfDocumentVersion = a0.p.i0.a_2.l(_cursor, "v");
                    final UserResponse _result;
                    // An empty table gives a null result rather than throwing.
                    if (_cursor.moveToFirst()) {
                        final String _tmpAvatar;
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
                        _tmpDocumentVersion = _cursor.getInt(_cursorIndexOfDocumentVersion);
                        _result = new UserResponse(_tmpAvatar, _tmpCreatedAt, _tmpEmail, _tmpFacebook,
                                _tmpUpdate_info_status, _tmpId, _tmpToken, _tmpUpdatedAt, _tmpUsername,
                                _tmpDocumentVersion);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.p();
                }
            }
        }, cont);
    }
}

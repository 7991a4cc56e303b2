package app.data;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Deletes every user_response row inside its own transaction for UserDaoImpl.deleteUser.
 */
public class DeleteAllUsersCallable implements Callable<Unit> {

    public final UserDaoImpl dao;

    public DeleteAllUsersCallable(UserDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        // The acquired statement must be released in finally so the reusable slot is freed even if
        // the delete throws.
        a0.y.a.f.f deleteStatement = this.dao.deleteStatement.a();
        this.dao.database.c();
        try {
            deleteStatement.a();
            this.dao.database.l();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.g();
            this.dao.deleteStatement.c(deleteStatement);
        }
    }
}

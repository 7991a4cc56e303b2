/*
 * Deletes every user_response row inside a transaction, using UserDaoImpl's shared DELETE
 * statement. UserDaoImpl.deleteUser passes it to CoroutinesRoom.execute.
 */
package app.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteAllUsersCallable implements Callable<Unit> {

    public final UserDaoImpl dao;

    public DeleteAllUsersCallable(UserDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Unit call() {
        SupportSQLiteStatement deleteStatement = this.dao.deleteStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            deleteStatement.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Runs after endTransaction, in finally, so the shared statement goes back to the DAO
            // even when the delete throws.
            this.dao.deleteStatement.release(deleteStatement);
        }
    }
}

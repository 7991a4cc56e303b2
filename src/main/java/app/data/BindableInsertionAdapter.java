package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * An EntityInsertionAdapter whose bind is public, so a DAO can bind a statement it acquired from
 * the adapter itself (Room declares bind protected).
 */
public abstract class BindableInsertionAdapter<T> extends EntityInsertionAdapter<T> {

    public BindableInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * An override may widen protected to public; it must bind every placeholder of createQuery's
     * statement.
     */
    @Override
    public abstract void bind(SupportSQLiteStatement statement, T entity);
}

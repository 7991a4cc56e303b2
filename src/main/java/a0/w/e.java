package a0.w;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import a0.y.a.f.f;

/**
 * Room's EntityInsertionAdapter under its short names: b() gives the SQL, d() binds an entity,
 * e() inserts one, a() and c() acquire and release the statement.
 */
public abstract class e<T> extends EntityInsertionAdapter<T> {

    public e(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    public abstract void d(f statement, T entity);

    @Override
    protected String createQuery() {
        return b();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        d(new f(statement), entity);
    }

    public void e(T entity) {
        insert(entity);
    }

    public f a() {
        return new f(acquire());
    }

    public void c(f statement) {
        release(statement.e);
    }
}

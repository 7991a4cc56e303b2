package a0.w;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import a0.y.a.f.f;

/**
 * Room's EntityDeletionOrUpdateAdapter under its short names: b() gives the SQL, d() binds an
 * entity, e() handles one, f() handles many.
 */
public abstract class d<T> extends EntityDeletionOrUpdateAdapter<T> {

    public d(RoomDatabase database) {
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

    public int e(T entity) {
        return handle(entity);
    }

    public int f(Iterable<? extends T> entities) {
        return handleMultiple(entities);
    }
}

package a0.w;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import a0.y.a.f.f;

/** Room's SharedSQLiteStatement under its short names: b() gives the SQL, a() acquires, c() releases. */
public abstract class o extends SharedSQLiteStatement {

    public o(RoomDatabase database) {
        super(database);
    }

    public abstract String b();

    @Override
    protected String createQuery() {
        return b();
    }

    public f a() {
        return new f(acquire());
    }

    public void c(f statement) {
        release(statement.e);
    }
}

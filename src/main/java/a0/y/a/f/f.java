package a0.y.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled statement as the DAOs reach it: `e` binds the arguments, `f` inserts, `a()` runs an
 * UPDATE or DELETE.
 */
public final class f {
    public final SupportSQLiteStatement e;
    public final SupportSQLiteStatement f;

    public f(SupportSQLiteStatement statement) {
        this.e = statement;
        this.f = statement;
    }

    public int a() {
        return e.executeUpdateDelete();
    }
}

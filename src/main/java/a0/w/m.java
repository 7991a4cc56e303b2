package a0.w;

import androidx.room.RoomSQLiteQuery;

/** A pooled RoomSQLiteQuery under the short names the DAOs use: acquire, bindLong, release. */
public final class m {
    public final RoomSQLiteQuery query;

    private m(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static m i(String sql, int argumentCount) {
        return new m(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void l(int index, long value) {
        query.bindLong(index, value);
    }

    public void p() {
        query.release();
    }
}

package a0.w.s;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import a0.w.m;

/** Room's DBUtil.query under the short name the DAOs call. */
public final class b {

    public static Cursor c(RoomDatabase db, m query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(db, query.query, maybeCopy, signal);
    }
}

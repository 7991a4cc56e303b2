package a0.p.i0;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Static library helpers under the short names the code calls. */
public final class a_2 {

    /** Room's CursorUtil.getColumnIndexOrThrow. */
    public static int l(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** Room's withTransaction. */
    public static <R> Object B(RoomDatabase db, Function1<? super Continuation<? super R>, ?> block,
            Continuation<? super R> continuation) {
        return RoomDatabaseKt.withTransaction(db, block, continuation);
    }
}

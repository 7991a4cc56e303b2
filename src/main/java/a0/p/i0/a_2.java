package a0.p.i0;

import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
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

    /** Navigation's NavHostFragment.findNavController. */
    public static NavController j(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** Room's withTransaction. */
    public static <R> Object B(RoomDatabase db, Function1<? super Continuation<? super R>, ?> block,
            Continuation<? super R> continuation) {
        return RoomDatabaseKt.withTransaction(db, block, continuation);
    }
}

package a0.w;

import androidx.room.RoomDatabase;

/**
 * RoomDatabase under the short name the DAOs use, with the transaction calls they make by their
 * short names.
 */
public abstract class i extends RoomDatabase {

    public void c() {
        beginTransaction();
    }

    public void l() {
        setTransactionSuccessful();
    }

    public void g() {
        endTransaction();
    }
}

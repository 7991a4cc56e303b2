package app.measurement.dynamite.ipc;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads call arguments the way both ends of a binder call expect them
 */
public final class ParcelUtil {
    public static int DEFAULT_FLAGS = 0;

    public static void writeInterface(Parcel parcel, IInterface iInterface) {
        // A null interface goes as a null binder, and the reader gets null back.
        parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
    }

    /**
     * A null goes as 0; an object as 1 followed by the object
     */
    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        if (parcelable == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // Flags 0 means no PARCELABLE_WRITE_RETURN_VALUE: the object is written as an argument.
        parcelable.writeToParcel(parcel, 0);
    }

    /**
     * Reads what writeParcelable wrote
     */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        // No type tag is written, so this must use the creator of the type that was written.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}

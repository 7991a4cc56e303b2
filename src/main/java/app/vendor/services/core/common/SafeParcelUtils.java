package app.vendor.services.core.common;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * play-services-basement's SafeParcelWriter and SafeParcelReader under one name. The two header
 * writers are private in the basement, so they are written here in its layout
 */
public final class SafeParcelUtils {
    /**
     * Writes the object header (id in the low half, 0xFFFF above) and a size that
     * finishObjectHeader fills in; returns where the object's fields start
     */
    public static int beginObjectHeader(Parcel parcel, int id) {
        // Example: id 20 gives 0xFFFF0014. The high half 0xFFFF marks an object header.
        parcel.writeInt(-65536 | id);
        // A size placeholder, which finishObjectHeader overwrites with the length from start to
        // the current position.
        parcel.writeInt(0);
        // The start lies just after the size, and finishObjectHeader writes the size just before
        // it.
        return parcel.dataPosition();
    }

    /**
     * A field header: the size in the high half, the id in the low half (the callers' sizes, 4 and
     * 8, fit there)
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        // Example: id 2 with size 8 gives 0x00080002. The size must fit in 16 bits.
        parcel.writeInt((size << 16) | id);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        // With writeNull, a null value still gets a header with size 0; without it, nothing is
        // written.
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        SafeParcelWriter.writeBundle(parcel, id, value, writeNull);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}

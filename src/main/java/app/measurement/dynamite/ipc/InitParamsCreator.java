package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.vendor.services.core.common.SafeParcelUtils;

/**
 * Rebuilds InitParams from the layout that InitParams.writeToParcel produces
 */
public final class InitParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelUtils.validateObjectHeader(parcel);
        long j3 = 0L;
        long j4 = 0L;
        String str4 = null;
        String str3 = null;
        String str = null;
        Bundle bundle = null;
        boolean z = false;
        // Reads fields until the object's end. The low 16 bits of each header are the field id,
        // matching the ids in writeToParcel. Unknown ids are skipped, and a field that never
        // appears keeps its default: 0, false or null
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch (65535 & readInt) {
                case 1:
                    j3 = SafeParcelUtils.readLong(parcel, readInt);
                    break;
                case 2:
                    j4 = SafeParcelUtils.readLong(parcel, readInt);
                    break;
                case 3:
                    z = SafeParcelUtils.readBoolean(parcel, readInt);
                    break;
                case 4:
                    str4 = SafeParcelUtils.createString(parcel, readInt);
                    break;
                case 5:
                    str3 = SafeParcelUtils.createString(parcel, readInt);
                    break;
                case 6:
                    str = SafeParcelUtils.createString(parcel, readInt);
                    break;
                case 7:
                    bundle = SafeParcelUtils.createBundle(parcel, readInt);
                    break;
                default:
                    SafeParcelUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped at the object's end before building the result
        SafeParcelUtils.ensureAtEnd(parcel, end);
        return new InitParams(j3, j4, z, str4, str3, str, bundle);
    }

    @Override
    public final Object[] newArray(int i) {
        return new InitParams[i];
    }
}

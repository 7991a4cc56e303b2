/*
 * Rebuilds InitParams from a parcel written by InitParams.writeToParcel. It validates the object
 * header to find where the object ends, then reads field headers until that position and routes
 * each one by field number to the matching reader.
 */
package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.vendor.services.core.common.SafeParcelUtils;

public final class InitParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelUtils.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0 for the versions, null for the
        // strings and extras, and false for preferLocal.
        long apiVersion = 0L;
        long dynamiteVersion = 0L;
        String packageName = null;
        String appName = null;
        String appVersion = null;
        Bundle extras = null;
        boolean preferLocal = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits choose the field, but the whole header still goes to the
            // reader. A header whose low half is 7 goes to createBundle whatever its upper half
            // holds.
            switch (65535 & header) {
                case 1:
                    apiVersion = SafeParcelUtils.readLong(parcel, header);
                    break;
                case 2:
                    dynamiteVersion = SafeParcelUtils.readLong(parcel, header);
                    break;
                case 3:
                    preferLocal = SafeParcelUtils.readBoolean(parcel, header);
                    break;
                case 4:
                    packageName = SafeParcelUtils.createString(parcel, header);
                    break;
                case 5:
                    appName = SafeParcelUtils.createString(parcel, header);
                    break;
                case 6:
                    appVersion = SafeParcelUtils.createString(parcel, header);
                    break;
                case 7:
                    extras = SafeParcelUtils.createBundle(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped, so a parcel with extra fields still
                    // parses.
                    SafeParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end found from the header.
        SafeParcelUtils.ensureAtEnd(parcel, end);
        return new InitParams(apiVersion, dynamiteVersion, preferLocal, packageName, appName, appVersion, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new InitParams[size];
    }
}

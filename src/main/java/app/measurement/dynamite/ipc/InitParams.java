package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.vendor.services.core.common.SafeParcelUtils;
import app.vendor.services.core.common.internal.safeparcel.SafeParcelableBase;

/**
 * Arguments for the initialize call. The field ids written here must match the cases read in
 * InitParamsCreator
 */
public final class InitParams extends SafeParcelableBase {
    public static final Parcelable.Creator<InitParams> CREATOR = new InitParamsCreator();
    public final long apiVersion;
    public final long dynamiteVersion;
    public final Bundle extras;
    public final String packageName;
    public final String appName;
    public final String appVersion;
    public final boolean preferLocal;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields 1 to 7 go in id order. The longs take 8 bytes and the boolean 4, written as an
        // int. finishObjectHeader closes the object begun at headerStart
        int headerStart = SafeParcelUtils.beginObjectHeader(parcel, 20293);
        long j = this.apiVersion;
        SafeParcelUtils.writeHeader(parcel, 1, 8);
        parcel.writeLong(j);
        long j2 = this.dynamiteVersion;
        SafeParcelUtils.writeHeader(parcel, 2, 8);
        parcel.writeLong(j2);
        boolean z = this.preferLocal;
        SafeParcelUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(z ? 1 : 0);
        SafeParcelUtils.writeString(parcel, 4, this.packageName, false);
        SafeParcelUtils.writeString(parcel, 5, this.appName, false);
        SafeParcelUtils.writeString(parcel, 6, this.appVersion, false);
        SafeParcelUtils.writeBundle(parcel, 7, this.extras, false);
        SafeParcelUtils.finishObjectHeader(parcel, headerStart);
    }

    /**
     * The boolean is the third argument here, though it is field 3 on the wire. InitParamsCreator
     * passes arguments in this same order
     */
    public InitParams(long j, long j2, boolean z, String str, String str2, String str3, Bundle bundle) {
        this.apiVersion = j;
        this.dynamiteVersion = j2;
        this.preferLocal = z;
        this.packageName = str;
        this.appName = str2;
        this.appVersion = str3;
        this.extras = bundle;
    }
}

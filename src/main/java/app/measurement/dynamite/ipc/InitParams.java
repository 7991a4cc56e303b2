/*
 * Carries the startup settings that InitializeTask sends with initialize, flattened into a parcel
 * as numbered fields 1 to 7. writeToParcel emits them between beginObjectHeader and
 * finishObjectHeader. InitParamsCreator reads them back by field number, so both sides must keep
 * the same numbering and types.
 */
package app.measurement.dynamite.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.vendor.services.core.common.SafeParcelUtils;
import app.vendor.services.core.common.internal.safeparcel.SafeParcelableBase;

public final class InitParams extends SafeParcelableBase {
    /**
     * MeasurementServiceStub uses this to rebuild the object from an incoming initialize call.
     */
    public static final Parcelable.Creator<InitParams> CREATOR = new InitParamsCreator();
    public final long apiVersion;
    public final long dynamiteVersion;
    public final Bundle extras;
    public final String packageName;
    public final String appName;
    public final String appVersion;
    public final boolean preferLocal;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be handed back to finishObjectHeader, so these two calls
        // bracket every field write.
        int headerStart = SafeParcelUtils.beginObjectHeader(parcel, 20293);
        // Longs go out with size 8, and the boolean goes out as an int of size 4, 1 for true and 0
        // for false.
        SafeParcelUtils.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.apiVersion);
        SafeParcelUtils.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.dynamiteVersion);
        SafeParcelUtils.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.preferLocal ? 1 : 0);
        SafeParcelUtils.writeString(parcel, 4, this.packageName, false);
        SafeParcelUtils.writeString(parcel, 5, this.appName, false);
        SafeParcelUtils.writeString(parcel, 6, this.appVersion, false);
        SafeParcelUtils.writeBundle(parcel, 7, this.extras, false);
        SafeParcelUtils.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Argument order follows the field numbers, and InitParamsCreator calls it in that order.
     */
    public InitParams(long apiVersion, long dynamiteVersion, boolean preferLocal, String packageName, String appName, String appVersion, Bundle extras) {
        this.apiVersion = apiVersion;
        this.dynamiteVersion = dynamiteVersion;
        this.preferLocal = preferLocal;
        this.packageName = packageName;
        this.appName = appName;
        this.appVersion = appVersion;
        this.extras = extras;
    }
}

package app.vendor.services.core.common.internal.safeparcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * The measurement client's name for play-services-basement's AbstractSafeParcelable
 */
public abstract class SafeParcelableBase extends AbstractSafeParcelable {
}

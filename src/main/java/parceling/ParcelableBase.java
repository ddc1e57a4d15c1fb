package parceling;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the parcelables written field by field under numbered tags (see ParcelWriter).
 */
public abstract class ParcelableBase extends AbstractSafeParcelable
{
}

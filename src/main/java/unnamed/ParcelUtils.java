/*
 * Helpers for reading values from a Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        ParcelUtils.class.getClassLoader();
    }

    /**
     * Reads an int presence flag first. A 0 means null, and any other value means a Bundle follows
     * and is created from the parcel.
     */
    public static Parcelable readNullableBundle(Parcel parcel) {
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }
}

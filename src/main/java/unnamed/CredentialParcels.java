package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the parcelables of a Play services binder call: each is a 1 followed by its
 * fields, or a 0 for null (ParcelUtils reads a Bundle so).
 */
public class CredentialParcels extends ParcelUtils {
    public static void writeTyped(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, NO_FLAGS);
        }
    }

    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}

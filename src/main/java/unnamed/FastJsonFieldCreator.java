package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

/**
 * Parcelable.Creator that rebuilds a FastJsonResponse$Field from a parcel written as tagged
 * fields.
 */
public final class FastJsonFieldCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new FastJsonResponse.Field[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end marks where this object's data stops, and fields are read until the parcel reaches
        // it.
        int start = parcel.dataPosition();
        int end = ParcelReader.validateObjectHeader(parcel);
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        int i4 = 0;
        boolean z = false;
        boolean z2 = false;
        String str = null;
        String str2 = null;
        zaa converter = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which hold the field id. Ids 1 to 9
            // fill the constructor arguments. Unknown ids are skipped instead of failing. Absent
            // fields keep 0, false or null.
            char c = (char) header;
            if (c == 1) {
                i = ParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                i2 = ParcelReader.readInt(parcel, header);
            } else if (c == 3) {
                z = ParcelReader.readBoolean(parcel, header);
            } else if (c == 4) {
                i3 = ParcelReader.readInt(parcel, header);
            } else if (c == 5) {
                z2 = ParcelReader.readBoolean(parcel, header);
            } else if (c == 6) {
                str = ParcelReader.createString(parcel, header);
            } else if (c == 7) {
                i4 = ParcelReader.readInt(parcel, header);
            } else if (c == '\b') {
                str2 = ParcelReader.createString(parcel, header);
            } else if (c != '\t') {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                converter = (zaa) ParcelReader.createParcelable(parcel, header, zaa.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        parcel.setDataPosition(start);
        return ((Parcelable.Creator) FastJsonResponse.Field.CREATOR).createFromParcel(parcel);
    }
}

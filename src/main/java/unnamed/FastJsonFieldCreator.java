/*
 * Parcelable creator for FastJsonResponse.Field. createFromParcel walks one safe-parcelable
 * object, reads fields 1 through 9 by id and skips unknown ids. It then checks that reading ended
 * exactly at the object's end. Finally it rewinds to the start and lets the library's own Field
 * creator parse the same bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FastJsonFieldCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // The array is typed as FastJsonResponse.Field so it matches what this creator produces.
        return new FastJsonResponse.Field[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        // validateObjectHeader returns the end position of this object, and the loop below stops
        // there.
        int end = ParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        int typeIn = 0;
        int typeOut = 0;
        int safeParcelableFieldId = 0;
        boolean typeInArray = false;
        boolean typeOutArray = false;
        String outputFieldName = null;
        String concreteTypeName = null;
        zaa converter = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id. The full header
            // is still passed to ParcelReader for each read.
            char fieldId = (char) header;
            if (fieldId == 1) {
                versionCode = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                typeIn = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 3) {
                typeInArray = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                typeOut = ParcelReader.readInt(parcel, header);
            } else if (fieldId == 5) {
                typeOutArray = ParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 6) {
                outputFieldName = ParcelReader.createString(parcel, header);
            } else if (fieldId == 7) {
                safeParcelableFieldId = ParcelReader.readInt(parcel, header);
            } else if (fieldId == '\b') {
                concreteTypeName = ParcelReader.createString(parcel, header);
            } else if (fieldId != '\t') {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                converter = (zaa) ParcelReader.createParcelable(parcel, header, zaa.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The rewind is required because the delegated creator must start again at the object
        // header.
        parcel.setDataPosition(start);
        return ((Parcelable.Creator) FastJsonResponse.Field.CREATOR).createFromParcel(parcel);
    }
}

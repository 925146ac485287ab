/*
 * Gives static entry points for reading safe-parcel fields, each delegating to SafeParcelReader,
 * several under two names. A reader first validates the object header to learn where the object
 * ends, then reads or skips each field by its header, and finally checks that it stopped exactly
 * at that end. A separate helper joins map entries into an Appendable.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the header-framed fields of a safe parcel; each field header carries its id in the low 16
 * bits and is followed by its size.
 */
public final class ParcelReader {
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private ParcelReader() {
    }

    /**
     * Returns the object's end position, which is later handed to ensureAtEnd.
     */
    public static int readObjectEnd(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int validateObjectHeader(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Uses the size that follows the header to jump past a field the caller does not read, so the
     * next header is read from the right position.
     */
    public static void skipField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /**
     * Throws if the parcel's position is not exactly end, which catches a field read with the
     * wrong size.
     */
    public static void ensureAtEnd(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static String readString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static String createString(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static int readInt(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLong(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static Object readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static Object createParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static ArrayList readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    /**
     * Reads the field as a list of strings.
     */
    public static List readList(Parcel parcel, int header) {
        return SafeParcelReader.createStringList(parcel, header);
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        return SafeParcelReader.createBundle(parcel, header);
    }

    /**
     * Appends each map entry of entries as key, keyValueSeparator and value, with separator between
     * entries.
     */
    public static Appendable appendJoined(Appendable out, Iterator entries, EntryFormatter formatter) throws IOException {
        // The separator goes only between entries: for {a=1, b=2} with "=" and ", " this appends
        // a=1, b=2, with nothing trailing.
        while (entries.hasNext()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) entries.next();
            // String.valueOf turns a null key or value into the text null instead of failing.
            out.append(String.valueOf(entry.getKey())).append(formatter.keyValueSeparator).append(String.valueOf(entry.getValue()));
            if (entries.hasNext()) {
                out.append(formatter.separator);
            }
        }
        return out;
    }
}

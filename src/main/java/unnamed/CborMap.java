/*
 * Holds a CBOR map value backed by a ValueMap and enforces a nesting limit at construction. The
 * constructor sets depth to one more than its deepest key or value and rejects anything above 8.
 * Ordering, equality and hashing all use the major type and the entries, and toString builds an
 * indented, multi-line view from each key's and value's own toString.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class CborMap extends CborValue {
    public final int depth;
    public final ValueMap map;

    public CborMap(ValueMap map) throws CborException {
        Objects.requireNonNull(map);
        this.map = map;
        // Depth starts at 0, so an empty map gets depth 1.
        int depth = 0;
        Iterator it = map.entrySet().unmodifiableIterator();
        while (it.hasNext()) {
            Map.Entry<CborValue, CborValue> entry = (Map.Entry) it.next();
            int childDepth = entry.getKey().getDepth();
            if (depth < childDepth) {
                depth = childDepth;
            }
            childDepth = entry.getValue().getDepth();
            if (depth < childDepth) {
                depth = childDepth;
            }
        }
        // Example: if the deepest child reports 8, this map becomes 9 and the constructor throws,
        // so no CborMap deeper than 8 is ever built.
        depth++;
        this.depth = depth;
        if (depth > 8) {
            throw new CborException("Exceeded cutoff limit for max depth of cbor value");
        }
    }

    @Override
    public final int getMajorType() {
        return CborValue.majorTypeOf((byte) -96);
    }

    @Override
    public final int getDepth() {
        return this.depth;
    }

    /**
     * Orders by major type first, then by entry count, then entry by entry with the key compared
     * before the value; the first difference decides.
     */
    @Override
    public final int compareTo(Object o) {
        CborValue other = (CborValue) o;
        int major = other.getMajorType();
        int thisMajor = CborValue.majorTypeOf((byte) -96);
        if (thisMajor != major) {
            return thisMajor - other.getMajorType();
        }
        // A matching major type is taken to mean the other value is a CborMap, and this cast
        // depends on that.
        ValueMap otherMap = ((CborMap) other).map;
        if (this.map.delegate.size() != otherMap.delegate.size()) {
            return this.map.delegate.size() - otherMap.delegate.size();
        }
        Iterator thisIt = this.map.entrySet().unmodifiableIterator();
        Iterator otherIt = otherMap.entrySet().unmodifiableIterator();
        // The sizes are equal by this point, so both iterators run out together and next() is
        // never called past the end.
        while (thisIt.hasNext() || otherIt.hasNext()) {
            Map.Entry<CborValue, CborValue> thisEntry = (Map.Entry) thisIt.next();
            Map.Entry<CborValue, CborValue> otherEntry = (Map.Entry) otherIt.next();
            int keyCompare = thisEntry.getKey().compareTo(otherEntry.getKey());
            if (keyCompare != 0) {
                return keyCompare;
            }
            int valueCompare = thisEntry.getValue().compareTo(otherEntry.getValue());
            if (valueCompare != 0) {
                return valueCompare;
            }
        }
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CborMap.class != obj.getClass()) {
            return false;
        }
        return this.map.equals(((CborMap) obj).map);
    }

    @Override
    public final int hashCode() {
        // Hashes the major type together with the map, so maps that are equal also hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(CborValue.majorTypeOf((byte) -96)), this.map});
    }

    @Override
    public final String toString() {
        ValueMap map = this.map;
        // An empty map renders as {} on one line.
        if (map.isEmpty()) {
            return "{}";
        }
        // LinkedHashMap keeps the map's iteration order; if two keys render to identical text they
        // collapse into one line, and the later value wins.
        Map<String, String> prettyMap = new LinkedHashMap();
        Iterator it = map.entrySet().unmodifiableIterator();
        while (it.hasNext()) {
            Map.Entry<CborValue, CborValue> entry = (Map.Entry) it.next();
            // Every line break in a nested rendering gains two spaces, so the child's lines sit
            // one level deeper inside the braces.
            String keyStr = entry.getKey().toString().replace("\n", "\n  ");
            String valStr = entry.getValue().toString().replace("\n", "\n  ");
            prettyMap.put(keyStr, valStr);
        }
        EntryFormatter formatter = new EntryFormatter();
        StringBuilder sb = new StringBuilder();
        sb.append("{\n  ");
        try {
            ParcelReader.appendJoined(sb, prettyMap.entrySet().iterator(), formatter);
        } catch (IOException e) {
            // An IOException from the joined append is rethrown unchecked as an AssertionError.
            throw new AssertionError(e);
        }
        sb.append("\n}");
        return sb.toString();
    }
}

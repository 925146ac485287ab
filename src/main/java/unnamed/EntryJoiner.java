package unnamed;

import java.util.Objects;

/**
 * Joins map entries as key=value, the entries separated by separator (Guava's Joiner.MapJoiner).
 */
public final class EntryJoiner {
    public final String separator;

    public EntryJoiner(String separator) {
        this.separator = Objects.requireNonNull(separator);
    }

    /**
     * A part as text: a CharSequence as it is, anything else by toString(); null is refused.
     */
    public static CharSequence toText(Object part) {
        Objects.requireNonNull(part);
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}

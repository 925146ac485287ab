package unnamed;

/**
 * How map entries are joined into text: entries apart by separator, each key and value apart by
 * keyValueSeparator.
 */
public final class EntryFormatter {
    public final String separator = ",\n  ";
    public final String keyValueSeparator = ": ";
}

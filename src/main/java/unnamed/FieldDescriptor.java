package unnamed;

import java.util.Map;

/**
 * A named field with its properties, keyed by annotation class.
 */
public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}

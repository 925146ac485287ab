package unnamed;

/**
 * Finds the factory information for message types that it supports.
 */
public interface MessageFactoryLookup {
    boolean isSupported(Class messageType);

    MessageSchemaInfo getFactory(Class messageType);
}

package unnamed;

/**
 * Metrics that cover the whole client, such as the storage it uses.
 */
public class GlobalMetrics {
    public Object storageMetrics;
}

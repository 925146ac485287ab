package unnamed;

/**
 * The field layout of a message: its default instance, the encoded field info and the objects it
 * refers to.
 */
public final class FieldLayout {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public FieldLayout(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}

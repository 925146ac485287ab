package unnamed;

/** A marker that ThrowHelpers carries among its types; nothing calls through it. */
public interface EventHandler {
}

package unnamed;

/**
 * The drawing state a PathDrawer draws from.
 */
public class ArcState {
}

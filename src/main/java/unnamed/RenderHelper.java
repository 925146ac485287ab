package unnamed;

/**
 * Renders what a TransformDrawer draws.
 */
public class RenderHelper {
}

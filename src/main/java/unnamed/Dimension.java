package unnamed;

/**
 * One side of an image size: a number of pixels, or a side left undefined.
 */
public abstract class Dimension {
}

package unnamed;

/**
 * A keyline of a carousel: its position along the scroll axis and its mask fraction.
 */
public class CarouselKeyline {
    public float fraction;
    public float position;
}

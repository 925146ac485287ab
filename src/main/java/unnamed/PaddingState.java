package unnamed;

/**
 * A view's relative padding, which inset listeners adjust.
 */
public class PaddingState {
    public int start;
    public int top;
    public int end;
    public int bottom;
}

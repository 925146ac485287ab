package unnamed;

/**
 * Toggles on each tap and remembers when it was last tapped.
 */
public abstract class TapToggle {
    public long lastTapAt;
    public boolean tappedRecently;

    public abstract void toggle();
}

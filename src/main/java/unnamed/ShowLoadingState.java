/*
 * Immutable state that says whether a loading indicator should show, with equality and hash based
 * on that one flag.
 */
package unnamed;

public final class ShowLoadingState extends AbstractState {

  public final boolean isShow;

  public ShowLoadingState(boolean isShow) {
    this.isShow = isShow;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ShowLoadingState)) return false;
    ShowLoadingState that = (ShowLoadingState) other;
    return isShow == that.isShow;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(isShow);
  }

  @Override
  public final String toString() {
    // The text uses the label IsShowLoading rather than the class name.
    return "IsShowLoading(isShow=" + isShow + ")";
  }

}

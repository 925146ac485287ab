/*
 * UI event that carries the user's balance and compares by value on that balance.
 */
package unnamed;

public final class ShowInsufficientPointsEvent extends UiEvent {
    public final double userBalance;

    public ShowInsufficientPointsEvent(double userBalance) {
        this.userBalance = userBalance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowInsufficientPointsEvent)) {
            return false;
        }
        ShowInsufficientPointsEvent that = (ShowInsufficientPointsEvent) other;
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0.
        return true && Double.compare(userBalance, that.userBalance) == 0;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so the hash is the balance's hash plus 38161.
        return Double.hashCode(userBalance) + Boolean.hashCode(true) * 31;
    }

    @Override
    public final String toString() {
        return "ShowInsufficientPointsEvent(isShow=true, userBalance=" + userBalance + ")";
    }
}

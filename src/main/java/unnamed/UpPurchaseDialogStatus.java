/*
 * A CheckoutEvent that carries an int status and compares by value: two instances are equal when
 * their status matches, and the hash code and string follow status alone.
 */
package unnamed;

public final class UpPurchaseDialogStatus extends CheckoutEvent {
    public final int status;

    public UpPurchaseDialogStatus(int status) {
        this.status = status;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // UpPurchaseDialogStatus(2) equals another UpPurchaseDialogStatus(2), but not one with
            // status 3, and never an object of another type.
            if ((obj instanceof UpPurchaseDialogStatus) && this.status == ((UpPurchaseDialogStatus) obj).status) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Integer.hashCode returns the status itself, so status 2 hashes to 2.
        return Integer.hashCode(this.status);
    }

    public final String toString() {
        return "UpPurchaseDialogStatus(status=" + this.status + ")";
    }
}

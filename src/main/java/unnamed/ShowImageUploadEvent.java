/*
 * UI event that carries one isShow flag. Equality, hashing and the text form all depend only on
 * that flag.
 */
package unnamed;

public final class ShowImageUploadEvent extends UiEvent {
    public final boolean isShow;

    public ShowImageUploadEvent(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof ShowImageUploadEvent) {
            ShowImageUploadEvent that = (ShowImageUploadEvent) other;

            if (isShow == that.isShow) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, consistent with equals.
        int result = Boolean.hashCode(isShow);
        return result;
    }

    @Override
    public final String toString() {
        return "ShowImageUpload(isShow=" + isShow + ")";
    }
}

/*
 * A Predicate whose test is chosen by kind. Kind 0 hands the item to a java.util.function
 * Predicate over ClipData items, 1 compares ComponentNames with equals, 2 uses null-tolerant
 * Objects.equals, 3 negates an androidx Predicate, and any other kind asks a UriMatcher whether
 * the Uri matches.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class MultiPredicate implements Predicate {
    public final int kind;
    public final Object operand;

    public MultiPredicate(Object filter, int kind) {
        this.kind = kind;
        this.operand = filter;
    }

    public final boolean test(Object item) {
        int kind = this.kind;
        Object operand = this.operand;

        switch (kind) {
            case 0:
                // The operand and the item must have the types this kind expects, or the casts
                // throw ClassCastException.
                return ((java.util.function.Predicate<android.content.ClipData.Item>) operand).test((android.content.ClipData.Item) item);
            case 1:
                // A null operand throws NullPointerException here.
                return ((android.content.ComponentName) operand).equals((android.content.ComponentName) item);
            case 2:
                // Two nulls count as equal, and null against a non-null value does not.
                return java.util.Objects.equals(operand, item);
            case 3:
                return !((Predicate<Object>) operand).test(item);
            default: {
                android.content.UriMatcher matcher = (android.content.UriMatcher) operand;
                android.net.Uri uri = (android.net.Uri) item;
                // Any registered code counts as a match, including 0; only NO_MATCH (-1) fails.
                return matcher.match(uri) != android.content.UriMatcher.NO_MATCH;
            }
        }
    }
}

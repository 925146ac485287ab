/*
 * Three process-wide lazy values, each built by its own LazyValueFactory on the first getValue;
 * the default lazy mode locks, so each initializer runs at most once.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyHolders {
    public static final Lazy defaultProvider;
    public static final Lazy secondaryProvider;
    public static final Lazy tertiaryProvider;

    static {
        defaultProvider = LazyKt.lazy(new LazyValueFactory(26));
        secondaryProvider = LazyKt.lazy(new LazyValueFactory(27));
        tertiaryProvider = LazyKt.lazy(new LazyValueFactory(28));
    }
}

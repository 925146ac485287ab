package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Three independent lazy values, each created on first access under the default synchronized lazy
 * mode.
 */
public abstract class LazyHolders {
    public static final Lazy defaultProvider;
    public static final Lazy secondaryProvider;
    public static final Lazy tertiaryProvider;

    static {
        Lazy lazy = LazyKt.lazy(new LazyValueFactory(26));
        defaultProvider = lazy;
        Lazy lazy2 = LazyKt.lazy(new LazyValueFactory(27));
        secondaryProvider = lazy2;
        Lazy lazy3 = LazyKt.lazy(new LazyValueFactory(28));
        tertiaryProvider = lazy3;
    }
}

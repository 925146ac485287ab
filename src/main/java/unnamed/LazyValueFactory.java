package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Makes the value of one of LazyHolders' lazy providers, chosen by kind (26, 27 or 28). Nothing
 * says what these values are and nothing reads them, so no value is known: asking for one fails
 * and names the kind.
 */
public final class LazyValueFactory implements Function0 {
    public final int kind;

    public LazyValueFactory(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        throw new IllegalStateException("No value is known for lazy provider kind " + kind);
    }
}

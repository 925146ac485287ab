package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.ContextualProvider;

/**
 * A contextual serializer that is the same for every use of the type (kotlinx.serialization's
 * ContextualProvider.Argless).
 */
public final class ArglessProvider {
    public final ContextualProvider provider;

    public ArglessProvider(KSerializer serializer) {
        this.provider = new ContextualProvider.Argless(serializer);
    }
}

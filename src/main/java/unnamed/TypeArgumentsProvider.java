package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.modules.ContextualProvider;

/**
 * A contextual serializer made from the serializers of the type's arguments (kotlinx.serialization's
 * ContextualProvider.WithTypeArguments).
 */
public final class TypeArgumentsProvider {
    public final ContextualProvider provider;

    public TypeArgumentsProvider(Function1 serializerFactory) {
        this.provider = new ContextualProvider.WithTypeArguments(serializerFactory);
    }
}

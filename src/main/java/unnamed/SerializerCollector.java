package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

/**
 * Collects the entries of a serializers module (kotlinx.serialization's SerializersModuleCollector
 * under the names its callers use): default polymorphic serializers and deserializers, contextual
 * serializers, and polymorphic subclasses.
 */
public interface SerializerCollector {
    void registerListener(KClass handler, Function1 listener);

    void unregisterListener(KClass handler, Function1 listener);

    void registerCallback(KClass handlerClass, Function1 handler);

    void registerHandler(KClass handlerClass, KSerializer serializer);

    void registerBinding(KClass handlerClass, KClass rawType, KSerializer serializer);
}

/*
 * Passes every call straight through to the wrapped builder and adds no state of its own, so the
 * finished module holds exactly what was registered here or on builder directly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.modules.SerializersModuleBuilder;

/**
 * kotlinx.serialization's SerializersModuleBuilder under the names the module collector calls:
 * each entry is registered on the wrapped builder, replacing an earlier one if allowOverwrite.
 */
public final class SerializerModuleBuilder {
    public final SerializersModuleBuilder builder;

    public SerializerModuleBuilder(SerializersModuleBuilder builder) {
        this.builder = builder;
    }

    /**
     * provider gets the value being encoded and returns its serializer, for subclasses not
     * registered under baseClass.
     */
    public void addDefaultSerializer(KClass baseClass, Function1 provider, boolean allowOverwrite) {
        builder.registerDefaultPolymorphicSerializer(baseClass, provider, allowOverwrite);
    }

    /**
     * provider gets the class name read from input, possibly null, and returns a deserializer for
     * names that match no registered subclass.
     */
    public void addDefaultDeserializer(KClass baseClass, Function1 provider, boolean allowOverwrite) {
        builder.registerDefaultPolymorphicDeserializer(baseClass, provider, allowOverwrite);
    }

    public void registerContextual(KClass forClass, TypeArgumentsProvider provider, boolean allowOverwrite) {
        builder.registerSerializer(forClass, provider.provider, allowOverwrite);
    }

    /**
     * Both overloads hand on the wrapper's provider field; only the wrapper type differs.
     */
    public void registerContextual(KClass forClass, ArglessProvider provider, boolean allowOverwrite) {
        builder.registerSerializer(forClass, provider.provider, allowOverwrite);
    }

    public void registerPolymorphic(KClass baseClass, KClass concreteClass, KSerializer serializer, boolean allowOverwrite) {
        builder.registerPolymorphicSerializer(baseClass, concreteClass, serializer, allowOverwrite);
    }
}

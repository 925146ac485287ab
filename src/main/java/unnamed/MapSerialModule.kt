/*
 * Holds a serializers module's registrations in maps and replays them into a ModuleCollector in
 * dumpTo. It sends the contextual entries first, then each polymorphic subclass under its base
 * class, then the default providers, then the polymorphic default providers.
 */
package unnamed

import kotlin.reflect.KClass

class MapSerialModule(
    val serializers: Map<KClass<*>, ContextualEntry>,
    val polymorphicSerializers: Map<KClass<*>, Map<KClass<*>, Serializer<*>>>,
    val contextualProviders: Map<KClass<*>, Function1<*, *>>,
    val defaultProviders: Map<KClass<*>, Function1<*, *>>,
    val polymorphicDefaultProviders: Map<KClass<*>, Function1<*, *>>,
    val flag: Boolean
) : SerialModuleBase() {
    override fun dumpTo(collector: ModuleCollector) {
        for ((kclass, serializer) in serializers) {
            // Each entry is either a fixed serializer or a provider. Any other ContextualEntry
            // subtype throws NoWhenBranchMatchedException, which stops the dump partway.
            when (serializer) {
                is FixedContextualEntry -> collector.contextual(kclass, serializer.serializer)
                is ProvidedContextualEntry -> collector.contextualProvider(kclass, serializer.provider)
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        for ((baseClass, inner) in polymorphicSerializers) {
            for ((kclass, serializer) in inner) {
                collector.polymorphic(baseClass, kclass, serializer)
            }
        }

        for ((kclass, value) in defaultProviders) {
            // The cast only retypes the stored function for the collector; a mismatched argument
            // type shows up only when the provider is called.
            collector.defaultProvider(kclass, value as (Any?) -> Any?)
        }

        for ((kclass, value) in polymorphicDefaultProviders) {
            collector.polymorphicDefaultProvider(kclass, value as (Any?) -> Any?)
        }
    }
}

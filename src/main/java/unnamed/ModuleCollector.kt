/*
 * Declares the callbacks a serializers module uses to report its contents: contextual serializers
 * or providers per class, and polymorphic subclasses or default providers per base class.
 */
package unnamed

import kotlin.reflect.KClass

/**
 * Receives the registrations of a SerialModuleBase, one call per registration.
 */
interface ModuleCollector {
    fun contextual(kClass: KClass<*>, serializer: Serializer<*>)

    fun contextualProvider(kClass: KClass<*>, provider: Function1<*, *>)

    fun polymorphic(baseClass: KClass<*>, actualClass: KClass<*>, actualSerializer: Serializer<*>)

    fun defaultProvider(baseClass: KClass<*>, provider: (Any?) -> Any?)

    fun polymorphicDefaultProvider(baseClass: KClass<*>, provider: (Any?) -> Any?)
}

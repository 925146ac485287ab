/*
 * Builds a polymorphic serializer's descriptor when called; the Suppress and OptIn lines allow use
 * of kotlinx.serialization's internal descriptor builder.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package unnamed

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.descriptors.withContext

/**
 * Builds the descriptor of a polymorphic serializer: a "type" string and a contextual "value" named
 * after the base class.
 */
class PolymorphicDescriptorLambda(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        // The cast throws ClassCastException if target is any other type; kind is not read.
        val serializer = target as KClassPolymorphicSerializer
        return buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
            element("type", String.serializer().descriptor)
            element(
                "value",
                buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>", SerialKind.CONTEXTUAL)
            )
            // Carries the serializer's own annotations over onto the descriptor.
            annotations = serializer.annotations as List<Annotation>
        }.withContext(serializer.baseClass)
    }
}

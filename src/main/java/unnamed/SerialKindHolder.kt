package unnamed

import kotlinx.serialization.KSerializer

/**
 * Context of an inline class descriptor: its single element is the wrapped serializer, and it has
 * no type parameters.
 */
class SerialKindHolder(val serializer: KSerializer<*>) : SerialContext {
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(serializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

package unnamed

import kotlinx.serialization.KSerializer

/**
 * Supplies a generated descriptor with the serializers of its elements and type parameters.
 */
interface SerialContext {
    fun childSerializers(): Array<KSerializer<*>>

    fun typeParametersSerializers(): Array<KSerializer<*>>
}

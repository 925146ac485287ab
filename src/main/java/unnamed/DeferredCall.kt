/*
 * Wraps one of three deferred operations as a no-argument function; the constructor that is used
 * fixes kind. Kind 0 builds an array of object descriptors, one for each of the first count
 * elements of a descriptor. Kind 1 hands a header list to Http2Connection.pushRequestLater, using
 * count as the stream id. Kind 2 runs Regex.find, using count as the start index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Header
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl

class DeferredCall : () -> Any? {
    /**
     * Chooses the branch in invoke: 0 for descriptors, 1 for the HTTP/2 push, and 2 for the regex
     * search.
     */
    val kind: Int
    val count: Int
    val first: Any?
    val second: Any?

    constructor(count: Int, name: String, descriptor: SerialDescriptor) {
        kind = 0
        this.count = count
        first = name
        second = descriptor
    }

    constructor(first: Regex, second: CharSequence, count: Int) {
        kind = 2
        this.count = count
        this.first = first
        this.second = second
    }

    constructor(first: Http2Connection, count: Int, second: List<Object>) {
        kind = 1
        this.count = count
        this.first = first
        this.second = second
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // One descriptor per element name, each named "<name>.<element>"
                val name = first as String
                val descriptor = second as SerialDescriptor
                // getElementName is asked for every index below count, so count must not exceed
                // the descriptor's element count.
                val result = arrayOfNulls<SerialDescriptor>(count)
                var index = 0
                while (index < count) {
                    val serialName = "$name.${descriptor.getElementName(index)}"
                    val kind: SerialKind = StructureKind.OBJECT
                    val typeParameters = arrayOf<SerialDescriptor>()
                    if (serialName.isNotBlank()) {
                        if (kind == StructureKind.CLASS) {
                            Errors.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                            return null
                        }
                        // The builder gets no elements, so each descriptor it produces reports
                        // zero elements, as an object has no fields.
                        val builder = ClassSerialDescriptorBuilder(serialName)
                        result[index] = SerialDescriptorImpl(
                            serialName,
                            kind,
                            builder.elementNames.size,
                            typeParameters.toList(),
                            builder
                        )
                    } else {
                        Errors.fail("Blank serial names are prohibited")
                        return null
                    }
                    ++index
                }
                return result
            }
            1 -> {
                return (first as Http2Connection).pushRequestLater(count, second as List<Header>)
            }
        }

        // This is reached for kind 2. find returns null when no match starts at or after index
        // count, and count must lie within 0 to the input's length.
        return (first as Regex).find(second as CharSequence, count)
    }
}

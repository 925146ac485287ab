@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import okhttp3.internal.http2.Http2Connection

/**
 * Holds the arguments for one of three calls; kind, fixed by the constructor used, decides which
 * call invoke runs.
 */
class DeferredCall : () -> Any? {
    val kind: Int
    val count: Int
    val first: Any?
    val second: Any?

    constructor(count: Int, name: String, descriptor: EntriesDescriptor) {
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
                val descriptor = second as EntriesDescriptor
                // The result has count slots; elementNames needs at least count entries, or
                // indexing throws.
                val result = arrayOfNulls<TypeDescriptor>(count)
                var index = 0
                while (index < count) {
                    // For example, name "Color" and element "RED" give "Color.RED".
                    val serialName = "$name.${descriptor.elementNames[index]}"
                    val kind = DescriptorKind.ENTRY
                    val typeParameters = arrayOf<TypeDescriptor>()
                    // A blank name stops the loop and returns null, so no partial array is
                    // returned.
                    if (serialName.isNotBlank()) {
                        if (kind == DescriptorKind.CLASS) {
                            Errors.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                            return null
                        }
                        // No elements are added to this builder, so each entry descriptor reports
                        // zero elements.
                        val builder = SerialDescriptorBuilder(serialName)
                        result[index] = BuiltSerialDescriptor(
                            serialName,
                            kind,
                            builder.elements.size,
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
                return Http2Connection.a(first as Http2Connection, count, second as List<Object>)
            }
        }

        // Every kind other than 0 or 1 ends here, which is the Regex constructor's kind 2.
        return Regex.a(first as Regex, second as CharSequence, count)
    }
}

package unnamed

class md(
    serializer: e30<Char>,
) : mg0<Char, CharArray, ld>(serializer) {
    override fun h(decoder: pg, index: Int, builder: ld) {
        val decodedValue = decoder.decodeCharElement(b, index)
        kg0.c(builder)
        // Store at the current count, then advance it.
        builder.a[builder.b++] = decodedValue
    }

    override fun e(
        collection: CharArray,
    ) = collection.size

    /**
     * The builder starts with the existing characters and a count equal to their length, so
     * decoding appends after them.
     */
    override fun i(collection: CharArray) = ld().also {
        it.a = collection
        it.b = collection.size
        it.b(10)
    }

    override fun l() = CharArray(0)

    override fun qg.m(content: CharArray, size: Int) {
        for (i in 0..<size) {
            encodeCharElement(this@md.b, i, content[i])
        }
    }

    companion object {
        @JvmField
        val c = md(vd.a)
    }
}

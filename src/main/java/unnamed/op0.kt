package unnamed

class op0(
    val serialName: String,
    override val kind: l01,
    val elementsCount: Int,
    typeParameters: List<mp0>,
    builder: SerialDescriptorBuilder
) : mp0, DescriptorMarker {

    val annotations: List<Annotation> = builder.annotations
    val elementNamesSet: HashSet<String> = builder.elementNames.toHashSet()
    /**
     * Copied out of the builder, so later changes to its lists do not reach these arrays.
     */
    val elementNames: Array<String> = builder.elementNames.toTypedArray()
    val elementDescriptors: Array<mp0> =
        builder.elementDescriptors.toDescriptorArray()
    val elementAnnotations: Array<List<Annotation>> =
        builder.elementAnnotations.toTypedArray()
    val elementOptional = builder.elementOptional.toBooleanArray()
    /**
     * Maps each element name to its position; with duplicate names the last index wins.
     */
    val elementIndices: Map<String, Int> =
        elementNames.mapIndexed { index, s -> s to index }.toMap()
    val typeParameterDescriptors = typeParameters.toDescriptorArray()

    // Hash code is computed once on first use
    val hashCodeLazy = lazy { hashCodeImpl(typeParameterDescriptors) }

    override fun a(): String = serialName
    override fun b(): Set<String> = elementNamesSet
    override fun c(): Boolean = false
    override fun d(): Int = elementsCount
    /**
     * An index outside the builder's element lists makes the array access throw.
     */
    override fun e(index: Int): String = elementNames[index]
    override fun f(index: Int): mp0 = elementDescriptors[index]
    override fun g(index: Int): Boolean = elementOptional[index]
    override val isInline: Boolean get() = false

    override fun equals(other: Any?): Boolean = this === other ||
            other is op0 &&
            serialName == other.a() &&
            typeParameterDescriptors.contentEquals(other.typeParameterDescriptors) &&
            elementsCount == other.d() &&
            (0 until elementsCount).all {
                // Elements are compared only by their serial name and kind, not by their full
                // descriptors.
                f(it).a() == other.f(it).a() &&
                        f(it).kind == other.f(it).kind
            }

    /**
     * Computed on the first call and reused afterwards.
     */
    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * For serial name "Point" with elements x and y named "Int" this gives "Point(x: Int, y:
     * Int)".
     */
    override fun toString(): String = (0 until elementsCount).asIterable()
        .joinToString(", ", "$serialName(", ")") { i ->
            e(i) + ": " + f(i).a()
        }
}

package unnamed

/** Maps one element through [converter], passing the shared [value] with it. */
class ElementMapper(private val converter: (Any?, Any?) -> Any?, private val value: Any?) : (Any?) -> Any? {
    override fun invoke(element: Any?): Any? = converter(value, element)
}

package unnamed

/** List helpers of the list transformers. */
object ListTransforms {
    /** A new list of every element of [list] mapped by [mapper], in order. */
    fun mapAll(list: List<*>, mapper: (Any?) -> Any?): List<Any?> = list.map(mapper)
}

package unnamed

/**
 * Adds to a copy of an image loader's components; the lists are then frozen into a new
 * RequestComponents. Mappers, keyers and fetcher factories are held as pairs with the data class
 * they take.
 */
class RequestComponentsBuilder(components: RequestComponents) {
    val interceptors: MutableList<Any?> = components.interceptors.toMutableList()
    val mappers: MutableList<Any?> = components.mappers.toMutableList()
    val keyers: MutableList<Any?> = components.keyers.toMutableList()
    val fetcherFactories: MutableList<Any?> = components.fetcherFactories.toMutableList()
    val decoderFactories: MutableList<Any?> = components.decoderFactories.toMutableList()

    fun addMapper(mapper: Any, type: Class<*>) {
        mappers.add(mapper to type)
    }

    fun addFetcher(factory: Any, type: Class<*>) {
        fetcherFactories.add(factory to type)
    }
}

@file:Suppress("UNCHECKED_CAST")

package unnamed

import coil.ComponentRegistry
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper

/**
 * The image loader's components in Coil's order: interceptors, mappers, keyers, fetcher factories
 * (each of these three paired with the data class it takes) and decoder factories. registry is the
 * same components as Coil's ComponentRegistry.
 */
class RequestComponents(
    val interceptors: List<*>,
    val mappers: List<*>,
    val keyers: List<*>,
    val fetcherFactories: List<*>,
    val decoderFactories: List<*>
) {
    val registry: ComponentRegistry = ComponentRegistry.Builder().also { builder ->
        interceptors.forEach { builder.add(it as Interceptor) }
        mappers.forEach { val (mapper, type) = it as Pair<Mapper<Any, *>, Class<Any>>; builder.add(mapper, type) }
        keyers.forEach { val (keyer, type) = it as Pair<Keyer<Any>, Class<Any>>; builder.add(keyer, type) }
        fetcherFactories.forEach { val (factory, type) = it as Pair<Fetcher.Factory<Any>, Class<Any>>; builder.add(factory, type) }
        decoderFactories.forEach { builder.add(it as Decoder.Factory) }
    }.build()
}

package unnamed

/**
 * Base of serializers that read elements into a builder and turn the builder into the collection.
 */
abstract class CollectionSerializerBase(val elementSerializer: Serializer<Any>) : Serializer<Any> {
    abstract fun newBuilder(): Any

    abstract fun builderSize(builder: Any): Int

    abstract fun checkCapacity(size: Int, builder: Any)

    abstract fun collectionIterator(collection: Any): Iterator<Any>

    abstract fun collectionSize(collection: Any): Int

    abstract fun toBuilder(collection: Any): Any

    abstract fun toResult(builder: Any): Any

    abstract fun insert(index: Int, builder: Any, element: Any?)
}

/*
 * Serializes Kotlin arrays whose elements are of type elementClass, using the collection steps
 * that CollectionSerializerBase defines. insert gathers elements into an ArrayList builder, and
 * toResult copies them into a typed array. An existing array is read through collectionIterator
 * and collectionSize.
 */
package unnamed

import kotlin.reflect.KClass

class ArrayLikeSerializer(
    val elementClass: KClass<*>,
    elementSerializer: Serializer<Any>
) : CollectionSerializerBase(elementSerializer) {
    val arrayDescriptor = ArrayDescriptor(elementSerializer.getDescriptor(), 0)

    override fun newBuilder(): Any = ArrayList<Any?>()

    override fun builderSize(builder: Any): Int = (builder as ArrayList<*>).size

    override fun checkCapacity(size: Int, builder: Any) {
        (builder as ArrayList<*>).ensureCapacity(size)
    }

    override fun collectionIterator(collection: Any): Iterator<Any> = (collection as Array<Any>).iterator()

    override fun collectionSize(collection: Any): Int = (collection as Array<Any>).size

    override fun getDescriptor(): TypeDescriptor = arrayDescriptor

    override fun toBuilder(collection: Any): Any {
        throw NullPointerException()
    }

    override fun toResult(builder: Any): Any {
        val list = builder as ArrayList<*>
        // Array.newInstance makes an array whose runtime type matches elementClass, so the result
        // is, for example, a String[] and not an Object[].
        val array = java.lang.reflect.Array.newInstance(elementClass.java, list.size)
        return list.toArray(array as Array<Any>)
    }

    override fun insert(index: Int, builder: Any, element: Any?) {
        (builder as ArrayList<Any?>).add(index, element)
    }
}

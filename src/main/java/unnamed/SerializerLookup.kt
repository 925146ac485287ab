/*
 * Finds a kotlinx.serialization serializer for a class by reflection and returns the first one
 * that succeeds, or null if none applies. It tries, in order: an enum serializer, a serializer
 * method on Companion, one on a static INSTANCE object, one on a nested companion marked
 * SerializerMarker, and a nested $serializer's INSTANCE. The last resort is a polymorphic
 * serializer, used when the annotations ask for it. findSerializer calls the serializer method
 * whose parameter count matches the serializers passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.EnumSerializer

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

fun serializerOrNull(type: KClass<*>, vararg es: KSerializer<*>): KSerializer<*>? {
    val javaClass = type.java
    val es1 = es.copyOf()
    // Enums carrying neither annotation get an EnumSerializer named by their canonical name;
    // annotated enums go on to the reflective lookups.
    if (javaClass.isEnum &&
        javaClass.getAnnotation(ClassBinding::class.java) == null &&
        javaClass.getAnnotation(SerializableMarker::class.java) == null) {
        val enumConstants = javaClass.enumConstants as Array<out Enum<*>>
        return EnumSerializer(javaClass.canonicalName, enumConstants)
    }
    // A missing Companion field, or any reflection error, gives null and moves on to the next
    // lookup.
    val companion = try {
        javaClass.getDeclaredField("Companion").apply { isAccessible = true }.get(null)
    } catch (e: Throwable) { null }
    if (companion != null) {
        findSerializer(companion, *es.copyOf())?.let { return it }
    }
    // Kotlin objects expose their instance through a static INSTANCE field
    val instanceField = javaClass.canonicalName
        ?.takeIf { !it.startsWith("java.") && !it.startsWith("kotlin.") }
        ?.let { javaClass.declaredFields.singleOrNull { it.name == "INSTANCE" && it.type == javaClass && Modifier.isStatic(it.modifiers) } }
    if (instanceField != null) {
        val obj = instanceField.get(null)
        // The method must take no arguments and declare KSerializer as its exact return type, or
        // this step is skipped.
        val serializerMethod = javaClass.methods.singleOrNull { it.name == "serializer" && it.parameterTypes.isEmpty() && it.returnType == KSerializer::class.java }
        if (serializerMethod != null) (serializerMethod.invoke(obj) as? KSerializer<*>)?.let { return it }
    }
    val sCp = es.copyOf()
    val kClass = javaClass.declaredClasses.firstOrNull { it.getAnnotation(SerializerMarker::class.java) != null }
    val companionFromKClass = kClass?.let { key ->
        try {
            javaClass.getDeclaredField(key.simpleName).apply { isAccessible = true }.get(null)
        } catch (e: Throwable) { null }
    }
    val fromKClass = companionFromKClass?.let { findSerializer(it, *sCp.copyOf()) }
    val via = fromKClass ?: try {
        javaClass.declaredClasses
            .singleOrNull { it.simpleName == "\$serializer" }
            ?.getField("INSTANCE")
            ?.get(null) as? KSerializer<*>
    } catch (e: NoSuchFieldException) { null }
    // A polymorphic serializer is built only for SerializableMarker, or for a ClassBinding whose
    // with is KClassPolymorphicSerializer; otherwise null.
    val base = via ?: javaClass.getAnnotation(ClassBinding::class.java).let {
        if (javaClass.getAnnotation(SerializableMarker::class.java) != null ||
            it?.with == KClassPolymorphicSerializer::class) KClassPolymorphicSerializer(javaClass.kotlin)
        else null
    }
    return base
}

fun findSerializer(receiver: Any, vararg es: KSerializer<*>): KSerializer<*>? = try {
    // Example: two argument serializers match only serializer(KSerializer, KSerializer); if that
    // method throws, a new InvocationTargetException wraps the cause and carries its message.
    receiver.javaClass.getDeclaredMethod("serializer", *Array(es.size) { KSerializer::class.java }).invoke(receiver, *es) as? KSerializer<*>
} catch (e: NoSuchMethodException) { null }
catch (e: InvocationTargetException) { val cause = e.cause ?: throw e; throw InvocationTargetException(cause, cause.message ?: e.message) }

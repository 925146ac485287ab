/*
 * Wraps a KType and forwards every KType property to it, adding its own equality. Two wrappers are
 * equal only when both wrap equal types with a KClass classifier on the same Java class.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

class KTypeWrapper(val type: KType) : KType {
    override val annotations: List<Annotation>
        get() = type.annotations
    override val arguments: List<KTypeProjection>
        get() = type.arguments
    override val classifier: KClassifier?
        get() = type.classifier
    override val isMarkedNullable: Boolean
        get() = type.isMarkedNullable

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        // A bare KType is never equal to a wrapper, even when it is the same type.
        if (type != (other as? KTypeWrapper)?.type) return false
        val thisClassifier = type.classifier
        if (thisClassifier is KClass<*>) {
            val otherClassifier = (other as? KType)?.classifier
            if (otherClassifier != null && otherClassifier is KClass<*>) {
                return thisClassifier.java == otherClassifier.java
            }
        }
        return false
    }

    /**
     * Equal wrappers have equal types, so hashing the type is consistent with equals.
     */
    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "KTypeWrapper: $type"
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Bundle
import androidx.room.AmbiguousColumnResolver
import kotlin.jvm.internal.Ref

class CapturedLambda(private val kind: Int, private val ref: Ref.ObjectRef<*>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Kind 0 needs a List<Match> argument and any other kind needs a String; a wrong type
            // throws ClassCastException.
            0 -> AmbiguousColumnResolver.Solution.build(p1 as List<AmbiguousColumnResolver.Match>).let { if (it.compareTo(ref.element as AmbiguousColumnResolver.Solution) < 0) (ref as Ref.ObjectRef<Any?>).element = it }
            else -> (ref.element as Bundle?)?.containsKey(p1 as String) != true
        }
    }
}

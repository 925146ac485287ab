package unnamed

import androidx.navigation.NavGraphNavigator
import androidx.room.AmbiguousColumnResolver
import kotlin.jvm.internal.Ref

class CapturedLambda(private val kind: Int, private val ref: Ref.ObjectRef<*>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Kind 0 needs a List<String> argument and any other kind needs a String; a wrong type
            // throws ClassCastException.
            0 -> AmbiguousColumnResolver.c(ref, p1 as List<String>)
            else -> NavGraphNavigator.c(ref, p1 as String)
        }
    }
}

package unnamed

import android.os.Bundle
import androidx.room.AmbiguousColumnResolver
import kotlin.jvm.internal.Ref

class CapturedLambda(private val kind: Int, private val ref: Ref.ObjectRef<*>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            // Kind 0 needs a List<Match> argument and any other kind needs a String; a wrong type
            // throws ClassCastException.
            0 -> libraryLambda(AmbiguousColumnResolver::class.java, "resolve\$lambda\$19", ref, p1 as List<*>)!!
            else -> (ref.element as Bundle?)?.containsKey(p1 as String) != true
        }
    }
}

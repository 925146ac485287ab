package unnamed

import android.content.Context
import android.content.ServiceConnection

/**
 * A client bound to a remote service: [serviceConnection] is its binding, which release() unbinds
 * from the context that bound it, once.
 */
class ServiceClient(context: Context, connection: ServiceConnection) {
    @JvmField val serviceConnection = Binding(context, connection)

    class Binding(private val context: Context, private val connection: ServiceConnection) {
        private var bound = true

        @Synchronized
        fun release() {
            if (!bound) return
            bound = false
            context.unbindService(connection)
        }
    }
}

/*
 * Gives requests to one endpoint path 60-second connect, read and write timeouts; every other
 * request proceeds with the chain's existing timeouts.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        // Compares the encoded path exactly, ignoring host and query.
        return if (req.url.encodedPath == "/api/gqmwxbrtvnpz") {
            chain
                .withConnectTimeout(60, TimeUnit.SECONDS)
                .withReadTimeout(60, TimeUnit.SECONDS)
                .withWriteTimeout(60, TimeUnit.SECONDS)
                .proceed(req)
        } else {
            chain.proceed(req)
        }
    }
}

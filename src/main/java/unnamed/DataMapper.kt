/*
 * Converts image request data into another form, with the conversion chosen by the id fixed at
 * construction. Each branch casts the input to the type it expects, so a value of the wrong type
 * throws ClassCastException, and a null result means the branch does not apply to that value.
 */
package unnamed

import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

internal class DataMapper(
    val id: Int,
) {

    /**
     * Id 0 wraps a byte array, 1 turns a file Uri into a File, 2 turns an HttpUrl into a String, 3
     * and 4 produce android.resource Uris, and any other id parses a String as a Uri.
     */
    fun map(value: Any, options: ImageRequestOptions): Any? = when (id) {
        0 -> ByteBuffer.wrap(value as ByteArray)
        1 -> {
            val uri = value as Uri
            when {
                isAssetUri(uri) -> null
                uri.scheme == "file" || uri.scheme == null -> {
                    if (uri.path.orEmpty().startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                        if (uri.scheme == "file") {
                            val path = uri.path
                            if (path != null) File(path) else null
                        } else {
                            File(uri.toString())
                        }
                    } else null
                }
                else -> null
            }
        }
        2 -> (value as HttpUrl).toString()
        3 -> {
            val intValue = (value as Number).toInt()
            val context = options.context
            try {
                if (context.resources.getResourceEntryName(intValue) == null) return null
                Uri.parse("android.resource://" + context.packageName + "/" + intValue)
            } catch (e: Resources.NotFoundException) {
                null
            }
        }
        4 -> {
            val uri = value as Uri
            if (uri.scheme != "android.resource") return null
            val authority = uri.authority
            if (authority == null || authority.isBlank() || uri.pathSegments.size != 2) return null
            val packageName: String = uri.authority.orEmpty()
            val resources = options.context.packageManager.getResourcesForApplication(packageName)
            val pathSegments = uri.pathSegments
            val identifier =
                resources.getIdentifier(pathSegments[1], pathSegments[0], packageName)
            if (identifier != 0) {
                Uri.parse("android.resource://$packageName/$identifier")
            } else {
                throw IllegalStateException("Invalid android.resource URI: $uri")
            }
        }
        else -> Uri.parse(value as String)
    }
}

/*
 * Builds image cache keys from a Uri. android.resource URIs get the current night-mode bits
 * appended, so light and dark variants are cached apart.
 */
package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

class UriCacheKeyFactory : CacheKeyFactory
{
    override fun cacheKey(key: Any, size: ImageRequestOptions): String
    {
        // A key that is not a Uri throws ClassCastException.
        key as Uri
        return if (key.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE)
        {
            key.toString() + '-' + (size.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
            // each theme is a possible different resource image
        } else
        {
            key.toString()
        }
    }
}

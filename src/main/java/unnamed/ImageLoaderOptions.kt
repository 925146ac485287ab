package unnamed

import coil.decode.ExifOrientationPolicy

/**
 * The image loader's options: whether a file's cache key carries its last-modified time, whether
 * HTTP cache headers are respected, and how many bitmaps decode at once under which EXIF
 * orientation policy.
 */
class ImageLoaderOptions(
    val addLastModifiedToFileCacheKey: Boolean,
    val respectCacheHeaders: Boolean,
    val bitmapFactoryMaxParallelism: Int,
    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy
)

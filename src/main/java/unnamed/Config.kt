package unnamed

/**
 * How the bitmap decoder treats a JPEG's EXIF orientation (Coil's ExifOrientationPolicy).
 */
typealias Config = coil.decode.ExifOrientationPolicy

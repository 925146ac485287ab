package unnamed

/**
 * Extra facts about where an image source's data comes from, beyond its bytes (Coil's
 * ImageSource.Metadata).
 */
abstract class SourceMetadata

/** An image source's metadata; null where nothing is known. */
typealias Checks = SourceMetadata?

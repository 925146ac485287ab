package unnamed

/**
 * Source that a ValueSerializer reads from.
 */
interface ValueDecoder

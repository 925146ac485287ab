package unnamed

/**
 * Target that a ValueSerializer writes to.
 */
interface ValueEncoder

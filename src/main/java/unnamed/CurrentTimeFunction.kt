package unnamed

/**
 * A top-level reference to a function that returns the current system time in milliseconds.
 */
val CurrentTimeFunction: () -> Long = System::currentTimeMillis

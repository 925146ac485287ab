package unnamed

/**
 * The source an image is read from.
 */
abstract class ApiClient

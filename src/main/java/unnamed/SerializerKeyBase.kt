package unnamed

/**
 * The result of fetching an image's data.
 */
abstract class SerializerKeyBase

package unnamed

/** Maps the elements of a list through [converter], which takes a shared value and an element. */
class ListTransformer(val converter: (Any?, Any?) -> Any?)

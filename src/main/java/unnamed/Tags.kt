/*
 * Wraps a string-to-string map of tags, with one shared empty instance.
 */
package unnamed

data class Tags(val tags: Map<String, String>) {
    companion object {
        val EMPTY = Tags(mapOf())
    }
}

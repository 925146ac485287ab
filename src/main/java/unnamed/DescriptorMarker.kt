package unnamed

/**
 * A descriptor that keeps the set of its element names.
 */
interface DescriptorMarker {
    val serialNames: Set<String>
}

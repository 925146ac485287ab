/*
 * Pairs a width and a height Dimension with value equality over both fields; ZERO holds two
 * undefined dimensions rather than zero lengths, and hashCode uses the same two fields.
 */
package unnamed

/**
 * Class holding a width and height.
 */
class Size(val width: Dimension, val height: Dimension) {

    override fun equals(other: Any?): Boolean {
        return this === other ||
            other is Size &&
            width == other.width &&
            height == other.height
    }

    override fun hashCode(): Int {
        return 31 * width.hashCode() + height.hashCode()
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        @JvmField
        val ZERO: Size = Size(DimensionUndefined.INSTANCE, DimensionUndefined.INSTANCE)
    }
}

package unnamed

/**
 * Every input maps to Size2.ZERO, so all instances compare equal and hash alike.
 */
class ConstantResultProvider : ResultMapper {
    override suspend fun awaitSize(): Size2 = Size2.ZERO

    override fun equals(other: Any?): Boolean = other is ConstantResultProvider && Size2.ZERO == Size2.ZERO

    override fun hashCode(): Int = Size2.ZERO.hashCode()
}

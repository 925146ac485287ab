package unnamed

/**
 * Every input maps to Size.ZERO, so all instances compare equal and hash alike.
 */
class ConstantResultProvider : ResultMapper {
    override suspend fun awaitSize(): Size = Size.ZERO

    override fun equals(other: Any?): Boolean = other is ConstantResultProvider && Size.ZERO == Size.ZERO

    override fun hashCode(): Int = Size.ZERO.hashCode()
}

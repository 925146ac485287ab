@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

/**
 * kotlin.Result's checks for Java callers, which hold a result the way Kotlin stores it: the value
 * itself, or the failure that ResultKt.createFailure makes of a throwable.
 */
object KotlinResults {
    @JvmStatic
    fun isFailure(result: Any?): Boolean = Result<Any?>(result).isFailure

    @JvmStatic
    fun isSuccess(result: Any?): Boolean = Result<Any?>(result).isSuccess

    @JvmStatic
    fun exceptionOrNull(result: Any?): Throwable? = Result<Any?>(result).exceptionOrNull()
}

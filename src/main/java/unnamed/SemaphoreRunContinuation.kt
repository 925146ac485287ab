/*
 * Saves the value passed to invokeSuspend in result, then returns runner.runLimited()'s answer.
 */
package unnamed

internal class SemaphoreRunContinuation(
    private val runner: SemaphoreLimitedRunner
) {
    var result: Any? = null

    @Suppress("unused")
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        return runner.runLimited()
    }
}

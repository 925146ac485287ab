package unnamed

/**
 * Resumes [ChatHistoryPagingSource.load] after a suspension.
 */
class LoadContinuation2(private val owner: ChatHistoryPagingSource) {
    /**
     * Passes null to load and returns its result untyped.
     */
    suspend fun invokeSuspend(): Any? {
        return owner.load(null)
    }
}

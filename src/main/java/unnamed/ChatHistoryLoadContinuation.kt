package unnamed

/**
 * Resumes [ChatHistoryPagingSource.load] after a suspension.
 */
class ChatHistoryLoadContinuation(private val owner: ChatHistoryPagingSource, private val params: androidx.paging.PagingSource.LoadParams<Int>) {
    /**
     * Passes params to load and returns its result untyped.
     */
    suspend fun invokeSuspend(): Any? {
        return owner.load(params)
    }
}

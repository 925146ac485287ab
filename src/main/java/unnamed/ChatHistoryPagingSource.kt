/*
 * Pages chat history from the customer-service repository, using 1-based page numbers as keys. A
 * successful result becomes a page whose neighbours are one number lower and one higher. A failed
 * result or a thrown exception becomes LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.weldevio.gengerator.net.response.ChatMessage

class ChatHistoryPagingSource() : PagingSource<Int, ChatMessage>() {

    /**
     * The anchored page's own number: the page after its prevKey, or before its nextKey.
     */
    override fun getRefreshKey(state: PagingState<Int, ChatMessage>): Int? {
        // 当数据需要刷新时，返回最接近当前滚动位置的 key
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ChatMessage> {
        // 获取请求的页码，如果不存在则使用 1 作为初始页
        val pageNumber = params.key ?: 1

        // Paging can ask for a larger first load than later ones, so the size comes from each
        // call.
        val pageSize = params.loadSize

        return try {
            // 调用 repository 的方法获取数据（异步操作）
            val result = RepositoryProvider.customerServiceRepository().getChatHistory(pageSize, pageNumber)

            if (result.isSuccess) {
                val apiResponse = result.getOrNull()
                // A null body or null data becomes an empty page. A short page ends paging: asking
                // for 20 and getting 12 gives nextKey null.
                val data = apiResponse?.data ?: emptyList()

                // 构建分页数据
                LoadResult.Page(
                    data = data,
                    prevKey = if (pageNumber == 1) null else pageNumber - 1,
                    nextKey = if (data.size < pageSize) null else pageNumber + 1
                )
            } else {
                // 如果请求失败，返回错误
                LoadResult.Error(Exception(result.exceptionOrNull()?.message ?: "Unknown error"))
            }
        } catch (e: Exception) {
            // 捕获异常并返回错误
            LoadResult.Error(e)
        }
    }
}

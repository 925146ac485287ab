/*
 * Polls the server every five seconds for the status of pending order IDs and updates the pending
 * set from the answers. Each round waits first, then sends a snapshot of pendingOrderUids. The
 * loop ends when the set is empty or the scope is inactive. A failed request or a status other
 * than 1 is only logged, and polling goes on.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** 每隔 5 秒查询等待中任务的状态，作用域失效或没有等待中的任务时结束。 */
internal suspend fun HistoryViewModel.pollTaskStatus(scope: CoroutineScope) {
    if (!scope.isActive) return

    // 发起轮询请求:拿着本地所有等待中的任务ID向服务器查验
    // 确保在协程作用域活跃时才发轮询
    while (scope.isActive) {

        delay(5000)
        // toList copies the set, so removals later in the round do not change the list being sent.
        val pendingIds = pendingOrderUids.toList()

        if (pendingIds.isEmpty()) {
            // 没有等待的任务就直接结束轮询
            return
        }


        val result = RepositoryProvider.aiRepository().getTaskStatus(pendingIds)
        AppLogger.d(
            logTag,
            "API请求参数 -> ${Gson().toJson(pendingIds)}"
        )

        result.onSuccess { response ->
            AppLogger.d(
                logTag,
                "API响应状态 -> 状态:${response.status}, 数据条数:${response.data.size}"
            )
            if (response.status == 1) {

                // 按状态拆分：status==2 的收集起来，status==3 的直接加载并移出等待列表
                val (completedList, failList) = response.data.fold(
                    initial = Pair<MutableList<String>, MutableList<String>>(mutableListOf(), mutableListOf()) // 💡 初始值是一个对
                ) { acc, statusItem ->
                    when (statusItem.status) {
                        2 -> acc.second.add(statusItem.orderUid)
                        3 -> {
                            removeOrderItem(statusItem.orderUid)
                            pendingOrderUids.remove(statusItem.orderUid)
                        }
                    }
                    acc
                }
                val endIds = failList

                AppLogger.d(logTag, "本次循环内完工已切断 -> ${Gson().toJson(endIds)}")

                if (endIds.isNotEmpty()) {
                    // 1. 从本地记录中，一次性剔除这些，阻止无意义的重复查询
                    pendingOrderUids.removeAll(endIds.toSet())

                    // 2. 拿着这些结果去请求完整的明细数据
                    AppLogger.d(logTag, "$logTag 开始拉取已完工的任务明细 -> $endIds")

                    // The fetch runs in viewModelScope, so the polling loop does not wait for it.
                    viewModelScope.launch { HistoryFetchLambda(endIds, this@pollTaskStatus)() }
                }


            } else {
                AppLogger.w(logTag, "轮询状态异常 -> ${response.msg}")
            }
        }.onFailure {
            AppLogger.e(logTag, "轮询请求抛出异常 -> ${it.message}")
        }
    }
}

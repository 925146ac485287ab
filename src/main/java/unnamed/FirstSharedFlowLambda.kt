package unnamed

import kotlinx.coroutines.flow.first

/** 等待会话事件流经 SharedFlowCollector 处理后的第一个值。 */
internal suspend fun awaitFirstSessionEvent() = SharedFlowCollector(GuestSession.eventFlow).first()

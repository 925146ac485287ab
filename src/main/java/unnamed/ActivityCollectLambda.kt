/*
 * Collects the view model's state only while the activity is at least STARTED, and hands each
 * value to a new GenUiEventCollector to emit.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.weldevio.gengerator.ui.template.AIGenActivity

/** 在 STARTED 及以上状态时收集界面状态并渲染。 */
internal suspend fun AIGenActivity.collectUiState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { // 安全绑定生命周期，跟随组件启动唤醒和暂停
        viewModel.state.collect { state ->
            GenUiEventCollector(this@collectUiState, 0).emit(state)
        }
    }
}

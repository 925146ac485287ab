package unnamed

import android.view.View
import com.weldevio.gengerator.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * MainActivity's handler of the events it collects. Kinds 0 to 2 take MessageViewModel's events:
 * TaskStatusPoller's ShowTaskStatus drives the running-task bar and keeps what MainClickHandler's
 * tap on it needs (taskBarAction 1: open the generation history, 2: open the result of the one finished
 * order, whose id is finishedOrderId). Kind 4 takes GuestSession's outcomes: once its polling has
 * ended (3), the account's attribution is settled, so the home tabs are reset and fetched again.
 */
class MainEventCollector(private val activity: MainActivity, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (value) {
            is ShowTaskStatus -> showTaskStatus(value)
            is EventPayload -> if (value.type == 3) activity.taskViewModel.resetTabs()
        }
    }

    private fun showTaskStatus(status: ShowTaskStatus) {
        val binding = activity.binding
        when (status.status) {
            TaskCheckStatus.START_CHECKING -> {
                activity.unfinishedCount = status.unfinishedCount
                activity.finishedCount = status.finishedCount
                activity.taskBarAction = 3
                binding.progressTaskIng.visibility = View.VISIBLE
                binding.imageTaskCompleted.visibility = View.GONE
                binding.tvTaskButton.visibility = View.GONE
                binding.tvTaskStatus.text = "Generating ${status.unfinishedCount} task(s)…"
            }
            TaskCheckStatus.PROCESS_SUCCEED -> {
                activity.finishedOrderId = status.orderId
                activity.unfinishedCount = status.unfinishedCount
                activity.finishedCount = status.finishedCount
                binding.tvTaskStatus.text =
                    "${status.finishedCount} finished, ${status.unfinishedCount} in progress"
            }
            TaskCheckStatus.PROCESS_FINISHED -> {
                // Exactly one finished order opens its result; otherwise the history opens.
                activity.taskBarAction = if (activity.finishedCount == 1 && activity.finishedOrderId != null) 2 else 1
                binding.progressTaskIng.visibility = View.GONE
                binding.imageTaskCompleted.visibility = View.VISIBLE
                binding.tvTaskButton.visibility = View.VISIBLE
                binding.tvTaskStatus.text = if (activity.finishedCount > 0) "Your creation is ready" else "Generation ended"
            }
        }
    }
}

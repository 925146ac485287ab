/*
 * Runs one result-screen action picked by the kind code. The actions are reloading history for the
 * current order, downloading result media, warning that storage permission is missing, or showing
 * the result panel for any other code.
 */
package unnamed

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity
import kotlinx.coroutines.launch

class ResultActionRunner(private val activity: WeldevioGenResultActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = activity.viewModel
                val orderId = activity.orderId
                // Launched in the view model's scope, so the reload is tied to the view model
                // rather than to this call.
                viewModel.viewModelScope.launch {
                    viewModel.loadHistory(orderId)
                }
            }

            1 -> {
                val viewModel = activity.viewModel
                val item = viewModel.mutableState.value.historyItem
                // A null history item, result list or media list yields an empty list; image
                // targets are built with true, video targets with false.
                val imageTargets = item?.result?.mapNotNull { it.taskResult?.resultImages }?.flatten()
                    ?.map { DownloadTarget(it, true) } ?: emptyList()
                val videoTargets =
                    item?.result?.mapNotNull { it.taskResult?.resultVideos }?.flatten()
                        ?.map { DownloadTarget(it, false) }
                        ?: emptyList()
                // Videos take precedence: if any task has videos, only those are downloaded, so 3
                // images and 1 video give a single target.
                val result = videoTargets.ifEmpty { imageTargets }
                // With nothing to download, only an analytics event is logged.
                if (result.isEmpty()) {
                    Analytics.logEventParam("crdck", "nu")
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.downloadTargets(
                            activity,
                            result
                        )
                    }
                }
            }

            // Kind 2 only logs and tells the user; no download is attempted.
            2 -> {
                Analytics.logEventParam("crdck", "np")
                Toast.makeText(
                    activity,
                    "Download of the file requires storage permission.",
                    Toast.LENGTH_SHORT
                ).show()
            }

            else -> {
                // Any kind other than 0, 1 or 2 reveals the result panel.
                activity.binding.resultPanel.visibility = View.VISIBLE
            }
        }
    }
}

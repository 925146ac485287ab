/*
 * Supplies one callback object for several result-screen events, chosen by the fixed caseIndex
 * given at construction. Cases 0 to 2 report an image load to Analytics with the result image
 * count. Cases 3 and 4 rate the order, and cases 5 and 6 request storage permission. Case 7 opens
 * a confirmation dialog, case 8 starts the first next-step template, and any other index reloads
 * history. Rating, template loading and history loading run as coroutines in the view model's
 * scope.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.net.response.firstTaskResultData
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity
import kotlinx.coroutines.launch

/**
 * Image-load and click callbacks of [WeldevioGenResultActivity], selected by [caseIndex].
 */
class ResultActionHandler(
    val activity: WeldevioGenResultActivity,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    /**
     * Each branch casts param with `as`, so the caller must pass that case's type: Int for 0,
     * Drawable for 1 and 2, and View for the rest; any other type throws ClassCastException.
     */
    override fun invoke(param: Any?) {
        when (caseIndex) {
            0 -> {
                val successValue = param as Int
                // The count string falls back to "0" if the history item, its first task result or
                // its image list is null; three images send "3".
                Analytics.track(
                    "1",
                    activity.viewModel.state.value.historyItem
                        ?.firstTaskResultData()?.resultImages?.size?.toString() ?: "0",
                    successValue.toString(),
                )
            }
            1 -> {
                val drawable = param as Drawable
                activity.binding.loadingView.visibility = View.GONE
                Analytics.track(
                    "0",
                    activity.viewModel.state.value.historyItem
                        ?.firstTaskResultData()?.resultImages?.size?.toString() ?: "0",
                    "1",
                )
            }
            2 -> {
                // This is a nullable cast, so a null drawable is accepted here.
                val errorValue = param as Drawable?
                activity.binding.loadingView.visibility = View.GONE
                Analytics.track(
                    "0",
                    activity.viewModel.state.value.historyItem
                        ?.firstTaskResultData()?.resultImages?.size?.toString() ?: "0",
                    "-1",
                )
            }
            3 -> {
                val successValue = param as View
                // Returns without rating while a request is loading or once the state is finished.
                if (activity.viewModel.state.value.isLoading ||
                    activity.viewModel.state.value.isFinished
                ) return
                val vm = activity.viewModel
                val orderId = activity.orderId
                vm.viewModelScope.launch {
                    // Case 3 sends a rating of 5.0, and case 4 sends 1.0.
                    vm.rateOrder(orderId, 5.0)
                }
            }
            4 -> {
                val errorValue = param as View
                if (activity.viewModel.state.value.isLoading ||
                    activity.viewModel.state.value.isFinished
                ) return
                val vm = activity.viewModel
                val orderId = activity.orderId
                vm.viewModelScope.launch {
                    vm.rateOrder(orderId, 1.0)
                }
            }
            5 -> {
                val errorValue = param as View
                activity.requestStoragePermission()
            }
            6 -> {
                val errorValue = param as View
                activity.requestStoragePermission()
            }
            7 -> {
                val errorValue = param as View
                // The dialog gets an empty lambda and a ResultDialogHandler with case 0 as its two
                // callbacks.
                ConfirmationDialog(
                    activity,
                    {},
                    ResultDialogHandler(activity, 0),
                    null,
                    null,
                    null,
                ).show()
            }
            8 -> {
                val successValue = param as View
                val vm = activity.viewModel
                // Reads mutableState rather than state, and nothing is launched if the list is
                // null or empty.
                val featureIdx = vm.mutableState.value.historyItem
                    ?.templateParams?.nextStepListTypes?.firstOrNull()
                if (featureIdx != null) {
                    vm.viewModelScope.launch {
                        TemplateLoadLambda(vm, featureIdx)()
                    }
                }
            }
            else -> {
                // Every caseIndex outside 0 to 8 lands here, including negative values.
                val errorValue = param as View
                val vm = activity.viewModel
                val orderId = activity.orderId
                vm.viewModelScope.launch {
                    vm.loadHistory(orderId)
                }
            }
        }
    }
}

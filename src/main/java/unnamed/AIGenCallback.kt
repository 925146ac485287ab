/*
 * Serves as one function-typed callback for the AI generation screen, picking its behavior by the
 * caseId fixed at construction and casting the single argument to what that case expects. Cases
 * pass a code, model id or duration to the activity's view model, record an image load outcome, or
 * handle a click. A click is gated on login, pending URLs and the tip view before it opens a
 * tutorial reminder or an image picker.
 */
package unnamed

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.ui.template.AIGenActivity
import com.weldevio.gengerator.ui.template.SelectPhotoFirstUploadReminderActivity
import kotlinx.coroutines.launch

class AIGenCallback(private val activity: AIGenActivity, private val caseId: Int) :
    (Any?) -> Unit {
    /**
     * If the argument's type does not match the chosen branch, the cast throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val code = p1 as String
                // The report job runs in viewModelScope, so it is cancelled with the view model
                // rather than with the activity.
                activity.viewModel
                    .viewModelScope
                    .launch { SubmitReportJob(activity.viewModel, code)() }
            }

            1 -> {
                val id = p1 as Int
                activity.viewModel.selectModel(id)
            }

            2 -> {
                val duration = p1 as Int
                activity.viewModel.selectDuration(duration)
            }

            // Case 4 accepts a null drawable and logs "-1" as its last argument, while case 3
            // requires a non-null drawable and logs "0"; both then hide the loading view.
            4 -> {
                val drawable = p1 as Drawable?
                Analytics.trackA("tpl", "0", "-1")
                activity.binding.loadingView.visibility = View.GONE
            }

            3 -> {
                val drawable = p1 as Drawable
                Analytics.trackA("tpl", "0", "0")
                activity.binding.loadingView.visibility = View.GONE
            }

            else -> {
                val view = p1 as View
                if (SessionStore.instance.session().isLoggedIn()) {
                    // When the activity already has URLs, or the tip view is showing, the click
                    // does nothing.
                    if (activity.hasUrls) {

                    } else {
                        if (activity.binding.tipView.isVisible) {

                        } else {
                            if (activity.viewModel.shouldShowTutorial()) {
                                Analytics.trackA("tsprs", "3")
                                activity.startLauncher.launch(
                                    Intent(
                                        activity,
                                        SelectPhotoFirstUploadReminderActivity::class.java
                                    ).apply {
                                        putExtra(
                                            "type",
                                            activity.viewModel.state.value.templateInfo?.tutorialType!!
                                        )
                                    },
                                )
                            } else {
                                Analytics.track("tsp")
                                // Example: a requiredCount of 3 opens the multi-image picker,
                                // while 1 or 0 opens the single picker.
                                if (activity.viewModel.state.value.requiredCount > 1) {
                                    activity.pickImagesLauncher.launch("image/*")
                                } else {
                                    activity.pickImageLauncher.launch("image/*")
                                }
                            }
                        }
                    }
                } else {
                    activity.showLoginDialog()
                }
            }
        }
    }
}

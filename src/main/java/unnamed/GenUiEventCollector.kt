/*
 * Applies values from AIGenActivity's flows to its views and dialogs, and kind decides how each
 * value is read. With 0 the value is an AiStateModel: the preview, the two input thumbnails, the
 * cost icon size and cost text, and any showing generating or parameter dialog are redrawn. With 1
 * it is a UiEvent that shows a toast, opens or dismisses dialogs, or starts the result screen. Any
 * other kind reads a CheckoutEvent. The activity's dialog fields are shared state: each dialog is
 * created once, stored, and reused until a branch clears it.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.Toast
import coil.load
import com.weldevio.gengerator.R
import com.weldevio.gengerator.ui.template.AIGenActivity
import com.weldevio.gengerator.ui.template.WeldevioGenResultActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind is fixed at construction, so one instance serves only one of the three value types.
 */
class GenUiEventCollector(
    private val activity: AIGenActivity,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Each branch casts value to the type its kind expects, and a value of another type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as AiStateModel
                val templateInfo = state.templateInfo
                val cost = state.cost
                val requiredCount = state.requiredCount
                val selectUris = state.selectUri
                val selectImageToVideoUrl = state.selectImageToVideoUrl

                // Common: show cover in preview area if present
                val coverInfo = templateInfo
                // Cover choice: jumpType 1 with a cover image loads that image, and jumpType 2
                // with a cover video shows it as video or image according to ViewUtils.isVideoUrl.
                // Otherwise a cover video is shown the same way and a cover image, if present, is
                // loaded after it. For example, jumpType 1 with no cover image but a cover video
                // falls through to that last case, and with neither cover nothing changes.
                if (coverInfo != null) {
                    val params = coverInfo.params
                    val coverVideo = params.coverVideo
                    val coverImage = params.coverImage
                    val jumpParams = coverInfo.params.jumpParams
                    val jumpType = jumpParams?.jumpType

                    if (jumpParams != null && jumpType == 1 && coverImage != null) {
                        activity.loadPreviewImage(coverImage)
                    } else if (jumpParams != null && jumpType == 2 && coverVideo != null) {
                        if (ViewUtils.isVideoUrl(coverVideo)) {
                            activity.showVideoPreview(coverVideo)
                        } else {
                            activity.loadPreviewImage(coverVideo)
                        }
                    } else if (coverVideo != null) {
                        if (ViewUtils.isVideoUrl(coverVideo)) {
                            activity.showVideoPreview(coverVideo)
                        } else {
                            activity.loadPreviewImage(coverVideo)
                        }
                        if (coverImage != null) {
                            activity.loadPreviewImage(coverImage)
                        }
                    }
                }

                // Update UI based on hasUrls mode
                val binding = activity.binding
                if (activity.hasUrls) {
                    // 完成态：这时 selectImageToVideoUrl（imageToVideoUrl）才应该被使用
                    if (selectImageToVideoUrl != null) {
                        // Only the first two URLs are shown, and later entries fall through the
                        // when. Thumbnails are made non-clickable here, and the cost icon appears
                        // only when a second URL exists.
                        for ((index, url) in selectImageToVideoUrl.withIndex()) {
                            when (index) {
                                0 -> {
                                    binding.imageOne.visibility = View.VISIBLE
                                    binding.imageOne.load(url)
                                    binding.imageOne.setClickable(false)
                                }
                                1 -> {
                                    binding.imageTwo.visibility = View.VISIBLE
                                    binding.imageTwo.load(url)
                                    binding.imageTwo.setClickable(false)
                                    binding.costIcon.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

// 完成态的按钮文字/价格显示
                    binding.generateButton.setText(activity.getString(R.string.generate))
                    binding.costText.visibility = View.VISIBLE
                } else {
                    // 未完成时：用用户选择的图（selectUris）来预览
                    if (selectUris != null && selectUris.isNotEmpty()) {
                        // total is read from the view model's current state, not from the emitted
                        // state. A null or empty selection skips this whole block, so the button
                        // text and cost visibility keep their earlier values.
                        val total = activity.viewModel.state.value.requiredCount
                        val size = selectUris.size

                        binding.imageOne.visibility = if (size > 0) View.VISIBLE else View.GONE
                        // The second thumbnail and the cost icon need at least two URIs and a
                        // total above one. For example, two URIs with total 1 show only imageOne.
                        binding.costIcon.visibility = if (size > 1 && total > 1) View.VISIBLE else View.GONE
                        binding.imageTwo.visibility = if (size > 1 && total > 1) View.VISIBLE else View.GONE

                        binding.generateButton.setText(activity.getString(R.string.generate))
                        binding.costText.visibility = View.VISIBLE

                        // As above, only indices 0 and 1 are loaded.
                        for ((index, uri) in selectUris.withIndex()) {
                            when (index) {
                                0 -> binding.imageOne.load(uri)
                                1 -> binding.imageTwo.load(uri)
                            }
                        }
                    }
                }

                // --- 缩放逻辑按 hasUrls 模式下的数量来算 ---
                val requiredSize =
                    if (activity.hasUrls) (selectImageToVideoUrl?.size ?: 0) else requiredCount
                val layoutParams = binding.costIcon.layoutParams
                // More than one required item gives a 20 dp icon and otherwise it is 30 dp. For
                // example, completed mode with one result URL gives requiredSize 1 and a 30 dp
                // icon, and a null URL list counts as 0.
                if (requiredSize > 1) {
                    layoutParams.width = activity.dpToPx(20)
                    layoutParams.height = activity.dpToPx(20)
                } else {
                    layoutParams.width = activity.dpToPx(30)
                    layoutParams.height = activity.dpToPx(30)
                }
                binding.costIcon.setLayoutParams(layoutParams)

                // Cost
                binding.costText.setText(cost.toLong().toString())

                // 刷新生成弹窗
                if (AIGenActivity.isDialogShowing(activity.generatingDialog)) {
                    val dialog = activity.generatingDialog
                    if (dialog != null) {
                        // While it is showing, the generating dialog's loading state follows
                        // isPurchase on every emission.
                        dialog.setLoading(state.isPurchase)
                    }
                }

// 刷新参数弹窗
                if (AIGenActivity.isDialogShowing(activity.paramDialog)) {
                    val dialog = activity.paramDialog
                    if (dialog != null) {
                        // The sheet gets the same mode, count and lists used for the main screen,
                        // followed by the same cost text.
                        dialog.showResult(
                            activity.hasUrls,          // completed
                            requiredCount,             // count
                            selectUris,                // uris
                            selectImageToVideoUrl      // model results url
                        )
                    }
                    val sheet = activity.paramDialog
                    if (sheet != null) {
                        sheet.binding.costText.setText(cost.toLong().toString())
                    }
                }
                return
            }
            1 -> {
                // A UiEvent not matched below does nothing.
                val event = value as UiEvent
                when (event) {
                    is ErrorMessageEvent -> Toast.makeText(activity, event.message, Toast.LENGTH_SHORT).show()
                    is ShowInsufficientPointsEvent -> {
                        Analytics.track("tsprs", "0")
                        // Built once and kept in errorDialog. The DismissListener with 2 is
                        // attached only at creation.
                        if (activity.errorDialog == null) {
                            val dialog = ActionDialog(activity, ConfirmStep(2), ActivityAction(activity, 5))
                            dialog.setOnDismissListener(DismissListener(activity, 2))
                            activity.errorDialog = dialog
                        }
                        // show is skipped when the dialog is already visible, so repeated events
                        // reuse the open dialog.
                        if (!AIGenActivity.isDialogShowing(activity.errorDialog)) activity.errorDialog?.show()
                        val s = activity.viewModel.state.value
                        // Balance and cost come from the current view-model state, not from the
                        // event. For example, balance 3 and cost 5 give "Available: 3 Credits" and
                        // "Required: 5 Credits". If the binding is not a CreditDialogBinding, the
                        // text is left unchanged.
                        val balance = s.userBalance.toLong()
                        val count = s.cost.toLong()
                        // A balance of exactly one gets the "Credit" label and any other balance
                        // gets "Credits".
                        val msg = if (balance != 1L)
                            "Available: $balance Credits \n\nRequired: $count Credits"
                        else
                            "Available: $balance Credit \n\nRequired: $count Credits"
                        (activity.errorDialog?.binding as? CreditDialogBinding)?.messageText?.setText(msg)
                    }
                    is ShowImageUploadEvent -> {
                        // Showing first dismisses and clears the parameter sheet, then creates the
                        // uploading dialog once and shows it unless it is already visible. Hiding
                        // only dismisses it and keeps pickerDialog for reuse.
                        if (event.isShow) {
                            activity.paramDialog?.dismiss()
                            activity.paramDialog = null
                            if (activity.pickerDialog == null) {
                                val dialog = UploadingDialog(activity)
                                dialog.setOnDismissListener(DismissListener(activity, 1))
                                activity.pickerDialog = dialog
                            }
                            if (!AIGenActivity.isDialogShowing(activity.pickerDialog)) activity.pickerDialog?.show()
                        } else {
                            activity.pickerDialog?.dismiss()
                        }
                    }
                    is ShowGenerating -> {
                        // Whether the event shows or hides, paramDialog is dismissed and is null
                        // afterwards.
                        activity.paramDialog?.dismiss()
                        activity.paramDialog = null
                        // orderId is set before the generating dialog is shown.
                        if (event.isShow) { activity.orderId = event.orderId; activity.showGeneratingDialog() }
                        else activity.generatingDialog?.dismiss()
                    }
                    is GenerateSuccess -> {
                        // The result screen receives the order id and type 0. finish() removes
                        // this activity, so back navigation does not return to it.
                        val flowOrderId = event.orderId
                        val intent = Intent(activity, WeldevioGenResultActivity::class.java)
                        intent.putExtra("orderId", flowOrderId)
                        intent.putExtra("type", 0)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                    is DialogVisibilityEvent -> {
                        if (event.isShow) {
                            if (activity.resultDialog == null) {
                                // Same create-once pattern, using DismissListener 3 and the
                                // platform Theme_Dialog style.
                                val dialog = ReportThanksDialog(activity, android.R.style.Theme_Dialog)
                                dialog.setOnDismissListener(DismissListener(activity, 3))
                                activity.resultDialog = dialog
                            }
                            if (!AIGenActivity.isDialogShowing(activity.resultDialog)) activity.resultDialog?.show()
                        } else activity.resultDialog?.dismiss()
                    }
                }
                return
            }
            else -> {
                // Only a LoadingEvent with isLoading true triggers refresh. A finished load and
                // other checkout events are ignored.
                val event = value as CheckoutEvent
                if (event is LoadingEvent) {
                    if (event.isLoading) {
                        activity.viewModel.refresh()
                    }
                }
            }
        }
    }
}

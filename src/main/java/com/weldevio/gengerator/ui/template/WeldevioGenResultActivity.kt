/*
 * Shows one generated result, identified by orderId. onPreCreate reads orderId and type from the
 * intent. setupViews gives each button its own ResultActionHandler, starts one state collector and
 * one event collector on lifecycleScope, and launches the history and complaint-status loads on
 * viewModelScope. showComplaint reads the view model's current state to choose between the
 * complaint dialog and a status message. It keeps the dialog so closeDialog can dismiss it. The
 * storage helper is created in setupViews, so requestStoragePermission must not run before
 * setupViews.
 */
package com.weldevio.gengerator.ui.template

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch
import unnamed.ActionDispatcher
import unnamed.ActivityBinding
import unnamed.Analytics
import unnamed.BaseBindingActivity
import unnamed.ComplaintDialog
import unnamed.ComplaintStatusLoader
import unnamed.MessageDialog
import unnamed.ResultActionHandler
import unnamed.ResultActionRunner
import unnamed.ResultLifecycleCollector
import unnamed.ResultUiCollector
import unnamed.StateViewModel
import unnamed.StoragePermissionHelper
import unnamed.onClick

class WeldevioGenResultActivity : BaseBindingActivity<ActivityBinding>() {
    val viewModel: StateViewModel by viewModels()
    lateinit var orderId: String
    @JvmField
    var type: Int = 0
    private lateinit var storagePermissionHelper: StoragePermissionHelper
    private var complaintDialog: ComplaintDialog? = null

    override fun createBinding() =
        ActivityBinding.inflate(layoutInflater)

    override fun onPreCreate() {
        // When the extra is absent, toString() on the null gives the string "null" instead of
        // throwing, so orderId is never null.
        orderId = intent.getStringExtra("orderId").toString()
        // Defaults to 0 when absent: 0 is a new result, 1 one opened from the history.
        type = intent.getIntExtra("type", 0)
    }

    override fun setupViews() {
        with(binding) {
        storagePermissionHelper = StoragePermissionHelper(this@WeldevioGenResultActivity)
        titleBar.setOnBackClickListener { finish() }
        // The right menu ("Feedback" or "Completed") opens the complaint.
        titleBar.setOnRightMenuClickListener { showComplaint() }
        // The integer passed to ResultActionHandler selects the action. The seven buttons use
        // distinct codes from 3 to 9.
        btnDelete.onClick { ResultActionHandler(this@WeldevioGenResultActivity, 7).invoke(it) }
        secondRatingButton.onClick { ResultActionHandler(this@WeldevioGenResultActivity, 4).invoke(it) }
        btnDownload.onClick { ResultActionHandler(this@WeldevioGenResultActivity, 5).invoke(it) }
        btnImageToVideo.onClick { ResultActionHandler(this@WeldevioGenResultActivity, 8).invoke(it) }
        btnReload.onClick { ResultActionHandler(this@WeldevioGenResultActivity, 9).invoke(it) }
        firstRatingButton.onClick { ResultActionHandler(this@WeldevioGenResultActivity, 3).invoke(it) }
        imageDownload.onClick { ResultActionHandler(this@WeldevioGenResultActivity, 6).invoke(it) }
        // The state is shown while the screen is started; the events from the start.
        lifecycleScope.launch {
            ResultLifecycleCollector(this@WeldevioGenResultActivity).collect()
        }
        lifecycleScope.launch {
            // The events flow is collected for as long as lifecycleScope lives, not only while
            // started.
            viewModel.events.collect(ResultUiCollector(this@WeldevioGenResultActivity, 1))
        }
        // These loads run in viewModelScope, not lifecycleScope, so they survive configuration
        // changes and end only when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.loadHistory(orderId) }
        viewModel.viewModelScope.launch { ComplaintStatusLoader(viewModel, orderId).load() }
        }
    }

    /**
     * While a complaint can be made, opens ComplaintDialog with the server's complaint types;
     * otherwise shows the complaint's status. A dialog already showing is not stacked.
     */
    fun showComplaint() {
        if (complaintDialog?.isShowing == true) return
        // Reads a snapshot of the state, so a complaint status that arrives later needs another
        // tap to show.
        val state = viewModel.state.value
        if (state.feedbackEnabled) {
            // A null complaintTypes list becomes empty, so the dialog still opens.
            ComplaintDialog(this, state.complaintTypes ?: emptyList(), ActionDispatcher(this, 4)).also { dialog ->
                dialog.show()
                complaintDialog = dialog
            }
        } else {
            val status = state.complaintStatus
            // When the state holds no status, a toast is shown instead.
            if (status != null) MessageDialog(this, status).show() else Toaster.show("Already feedback.")
        }
    }

    private fun closeDialog() {
        complaintDialog?.dismiss()
        // Dropping the reference releases the dismissed dialog, and showComplaint then sees null
        // and may open a new one.
        complaintDialog = null
    }

    fun requestStoragePermission() {
        // The event is tracked before the request, whatever the outcome.
        Analytics.track("crdc")
        // Both outcomes go to ResultActionRunner: code 1 on grant, 2 on denial.
        storagePermissionHelper.requestStoragePermission(
            onGranted = ResultActionRunner(this, 1),
            onDenied = ResultActionRunner(this, 2))
    }
}

package com.weldevio.gengerator.ui.template

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.hjq.toast.Toaster
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.ActivityBinding
import unnamed.Analytics
import unnamed.BaseBindingActivity
import unnamed.ComplaintDialog
import unnamed.StateViewModel
import unnamed.StoragePermissionHelper
import unnamed.onClick

class WeldevioGenResultActivity : BaseBindingActivity() {
    val viewModel: StateViewModel by viewModels()
    private lateinit var orderId: String
    private var type: Int = 0
    private lateinit var storagePermissionHelper: StoragePermissionHelper
    private var result: ComplaintDialog? = null

    override fun createBinding(): ViewBinding =
        ActivityBinding.inflate(layoutInflater)

    override fun onPreCreate() {
        // toString() turns a missing extra into the text "null" rather than throwing, so orderId
        // is always initialised.
        orderId = intent.getStringExtra("orderId").toString()
        // Defaults to 0 when absent; it is passed unchanged to doDownloadVideo once storage
        // permission is granted.
        type = intent.getIntExtra("type", 0)
    }

    override fun setupViews() {
        with(binding as ActivityBinding) {
        storagePermissionHelper = StoragePermissionHelper(this@WeldevioGenResultActivity)
        topMenuByGenResult.setOnBackClickListener(this@WeldevioGenResultActivity::onBackPressed)
        // The right menu and the dislike button both call doDislike, so both lead to the same
        // handling.
        topMenuByGenResult.setOnRightMenuClickListener { viewModel.doDislike() }
        btnDelete.onClick { viewModel.showDelDialog() }
        btnDisSatisfy.onClick { viewModel.doDislike() }
        btnDownload.onClick { viewModel.doDownload() }
        btnImageToVideo.onClick { viewModel.doImageToVideo() }
        btnReload.onClick { viewModel.updateData() }
        btnSatisfy.onClick { viewModel.doSatisfy() }
        imageDownload.onClick { viewModel.doDownload() }
        lifecycleScope.launch {
            viewModel.resultEvent.collectLatest {
                when (it) {
                    ResultEventEnum.DEL -> finish()
                    ResultEventEnum.IMG2VIDEO -> {}
                    // On DOWNLOAD, storage permission is asked for first; the download runs only
                    // from the granted callback, and denial does nothing.
                    ResultEventEnum.DOWNLOAD -> {
                        requestStoragePermission()
                    }

                    ResultEventEnum.DISLIKE -> {
                        // The check below skips showing a dialog that is already added or visible,
                        // so repeated DISLIKE events don't stack copies.
                        ComplaintDialog.getInstance(
                            orderId.toString(),
                            onConfirmClick = { id, reason ->
                                viewModel.doFeedback(id, reason)
                                closeDialog()
                            }, onClose = {
                                closeDialog()
                            }
                        ).also { dialog ->
                            if (!dialog.isAdded && dialog.dialog?.isShowing != true) {
                                if (this@WeldevioGenResultActivity is androidx.fragment.app.FragmentActivity) {
                                    dialog.show(
                                        this@WeldevioGenResultActivity.supportFragmentManager,
                                        "SatisfactionDialog"
                                    )
                                }
                            }
                            // Kept even when it was not shown, so confirm or close can still
                            // dismiss it through closeDialog.
                            result = dialog
                        }
                    }

                    ResultEventEnum.COMPLAINT_OK -> {
                        Toaster.show("Already feedback.")
                    }

                    ResultEventEnum.SATISFY_OK -> {
                        Toaster.show("Already rate.")
                    }
                }
            }
        }
    lifecycleScope.launch {
viewModel.eventFlow.collectLatest {
    // The event may be null; null and unlisted values fall to else and show nothing.
    when(it?.enum) {
        GenEventEnum.COMPLAINT_ERROR -> {
            Toaster.show("Complaint Error")
        }
        GenEventEnum.COMPLAINT_OK -> {
            Toaster.show("Complaint Ok")
        }
        GenEventEnum.FEEDBACK_OK -> {
            Toaster.show("Feedback Ok")
        }
        GenEventEnum.FEEDBACK_ERROR -> {
            Toaster.show("Feedback Error")
        }
        else -> {}
    }
}
    }
        // Fetched after both collectors are launched, once for each setupViews call.
        viewModel.fetchDetail(orderId)
        viewModel.fetchComplaint(orderId)
        }
    }

    /**
     * Does nothing when no dialog is held; clearing the field drops the reference after dismissal.
     */
    private fun closeDialog() {
        result?.dismiss()
        result = null
    }

    fun requestStoragePermission() {
        // Tracked on every request, before the permission result is known.
        Analytics.track("crdc")
        storagePermissionHelper.requestStoragePermission(
            onGranted = {
                viewModel.doDownloadVideo(type)
            },
            onDenied = {})
    }
}

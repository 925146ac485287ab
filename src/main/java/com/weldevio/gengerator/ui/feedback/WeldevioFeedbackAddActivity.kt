package com.weldevio.gengerator.ui.feedback

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.weldevio.gengerator.R
import kotlinx.coroutines.launch
import unnamed.AddUriToSlot
import unnamed.BaseBindingActivity
import unnamed.BusyStateEvent
import unnamed.ChatUiEvent
import unnamed.ChatViewModel
import unnamed.ConfirmationDialog
import unnamed.FeedbackAddBinding
import unnamed.FeedbackAddFileAdapter
import unnamed.FeedbackClickHandler
import unnamed.FeedbackFileBean
import unnamed.FeedbackTextWatcher
import unnamed.FeedbackType
import unnamed.FeedbackTypeAdapter
import unnamed.LoadingStateEvent
import unnamed.SelectionActionModeCallback
import unnamed.UploadingDialog
import unnamed.collectFeedbackFlows
import unnamed.setClickListener

/**
 * Feedback form: a required type choice, text of up to 200 characters shown in the counter, and
 * file attachments, all held in the ChatViewModel state.
 */
class WeldevioFeedbackAddActivity : BaseBindingActivity<FeedbackAddBinding>() {
    companion object {
        const val DEFAULT_VALUE: Int = 0

        // Appends a "*" to the label, drawn in the given color
        @JvmStatic
        fun AppCompatTextView.applyRequiredLabel(
            text: String,
            requiredColor: Int
        ) {
            // Only the appended "*" is colored. For "Type", full is "Type*", start = 4 and end =
            // 5.
            val full = "$text*"

            val spannable = SpannableStringBuilder(full)

            val start = text.length
            val end = full.length

            spannable.setSpan(
                ForegroundColorSpan(requiredColor),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setText(spannable)
        }
    }

    val viewModel by viewModels<ChatViewModel>()
    private val typeAdapter by lazy { FeedbackTypeAdapter(this) }
    var selectedPosition: Int = RecyclerView.NO_POSITION
    private var uploadingDialog: UploadingDialog? = null
    /**
     * The picked file goes into the tapped slot (AddUriToSlot: a new one is appended, a file's
     * slot is replaced; duplicates and files over 20 MiB are refused). A cancelled pick adds
     * nothing.
     */
    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            lifecycleScope.launch { AddUriToSlot(viewModel, selectedPosition, uri, this@WeldevioFeedbackAddActivity)() }
        }
    }
    private val fileAdapter by lazy { FeedbackAddFileAdapter(FeedbackClickHandler(this, 3), FeedbackClickHandler(this, 2)) }

    override fun createBinding() = FeedbackAddBinding.inflate(layoutInflater)

    override fun setupViews() {
        binding.apply {
            topMenuFeedbackAdd.apply {
                setTitle(getString(R.string.feedback))
                setOnBackClickListener {
                    onBackPressed()
                }
            }

            tvFeedbackType.applyRequiredLabel(getString(R.string.feedback_type), requiredColor = ContextCompat.getColor(this@WeldevioFeedbackAddActivity, R.color.color_default_1_ea3d41))
            recyclerType.apply {
                val manager = FlexboxLayoutManager(this@WeldevioFeedbackAddActivity).apply {
                    flexDirection = FlexDirection.ROW        // 横向排布
                    flexWrap = FlexWrap.WRAP                 // 超出换行
                    justifyContent = JustifyContent.FLEX_START    // 左对齐
                }
                layoutManager = manager
                adapter = typeAdapter
            }

            tvFeedbackContent.applyRequiredLabel(getString(R.string.feedback_content), requiredColor = ContextCompat.getColor(this@WeldevioFeedbackAddActivity, R.color.color_default_1_ea3d41))
            edtInput.apply {
                isVerticalScrollBarEnabled = true
                // While the input has focus, the parent may not intercept touches, so the text box
                // scrolls its own content. Interception is allowed again on ACTION_UP. Returning
                // false keeps the normal cursor and focus handling.
                setOnTouchListener { v, event ->
                    if(v.hasFocus()) {
                        v.parent.requestDisallowInterceptTouchEvent(true)

                        // ACTION_MASK strips the pointer index bits, so multi-touch variants still
                        // match ACTION_UP.
                        when(event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_UP -> {
                                v.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                    false
                }
                addTextChangedListener(FeedbackTextWatcher(this@WeldevioFeedbackAddActivity))
                // Both callbacks finish the mode they are handed, which closes the selection and
                // insertion menus as soon as they open.
                customSelectionActionModeCallback = SelectionActionModeCallback {
                        mode ->
                    mode?.finish()
                    false
                }
                customInsertionActionModeCallback = SelectionActionModeCallback {
                        mode ->
                    mode?.finish()
                    false
                }
            }

            recyclerFile.apply {
                // Attachments are laid out three per row.
                layoutManager = GridLayoutManager(this@WeldevioFeedbackAddActivity, 3)
                adapter = fileAdapter
            }

            // The dialog is kept in uploadingDialog so that the success branch below can dismiss it.
            btnSubmit.setClickListener {
                uploadingDialog = UploadingDialog(this@WeldevioFeedbackAddActivity)
                uploadingDialog?.show()
                FeedbackClickHandler(this@WeldevioFeedbackAddActivity, 1)(it)
            }

            // The upload and send steps show and hide the uploading dialog (handleEvent).
            lifecycleScope.launch { collectFeedbackFlows() }

            lifecycleScope.launch {
                viewModel.events.collect {
                    // Success dismisses the uploading dialog and closes the screen with RESULT_OK.
                    // Loading and failure only show a toast; handleEvent closes the dialog when
                    // the send ends.
                    it.onSuccess {
                        showToast(it.data)
                        uploadingDialog?.dismiss()
                        uploadingDialog = null
                        setResult(RESULT_OK)
                        finish()
                    }
                    it.onLoading {
                        showToast(it.data)
                    }
                    it.onFailed {
                        showToast(it.data)
                    }
                }
            }

            lifecycleScope.launch {
                viewModel.state.collect {
                    // The box shows the state's text; it is set only when they differ, so typing
                    // keeps its cursor and nothing typed is lost.
                    if(edtInput.text.toString() != it.input) {
                        edtInput.setText(it.input)
                    }

                    // Submit stays disabled while the text is empty, whatever type or files are
                    // set.
                    tvInputCount.text = "${it.input.length}/200"
                    btnSubmit.isEnabled = it.input.isNotEmpty()

                    // The picked files, then the add tile (a null uri).
                    fileAdapter.submitList(it.files.mapIndexed { i, uri -> FeedbackFileBean(uri, i) } + FeedbackFileBean(null, it.files.size))

                    // An empty type list leaves the adapter's current list in place.
                    if(it.types.isNotEmpty()) {
                        typeAdapter.submitList(it.types)
                    }
                }
            }

            // List order is not the type order. "Other" (type 0) starts checked, which matches
            // selectType = 0.
            // A recreated screen keeps the type chosen before.
            if (viewModel.state.value.types.isEmpty()) viewModel.updateState {
                copy(types = mutableListOf<FeedbackType>().apply {
                    this@apply.add(FeedbackType(type = 3, name = "BUG", isSelected = false))
                    this@apply.add(FeedbackType(type = 1, name = "Payment", isSelected = false))
                    this@apply.add(FeedbackType(type = 2, name = "Suggestion", isSelected = false))
                    this@apply.add(FeedbackType(type = 0, name = "Other", isSelected = true))
                }, selectType = 0
                )
            }
        }
    }

    /**
     * A press outside the focused input clears its focus and hides the keyboard. Both the point
     * and the view bounds are in screen coordinates. For an input at (40, 300) sized 600x200, a
     * press at y = 520 is outside. super still receives the event, so the press reaches its
     * target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if(ev.action == MotionEvent.ACTION_DOWN && binding.edtInput.isFocused) {
            val loc = IntArray(2)
            binding.edtInput.getLocationOnScreen(loc)
            val x = ev.rawX
            val y = ev.rawY

            if(x < loc[0] || x > loc[0] + binding.edtInput.width || y < loc[1] || y > loc[1] + binding.edtInput.height) {
                binding.edtInput.clearFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.edtInput.windowToken, 0)
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Back, including the top bar's back button, always goes through the discard check.
     */
    override fun handleBackPressed() {
        showDiscardDialog()
    }

    /**
     * Shows the uploading dialog while the files upload and the message is sent, and closes it
     * when that ends.
     */
    fun handleEvent(event: ChatUiEvent) {
        val busy = when (event) {
            is LoadingStateEvent -> event.show
            is BusyStateEvent -> event.busy
            else -> return
        }
        if (busy && uploadingDialog?.isShowing != true) {
            uploadingDialog = UploadingDialog(this)
            uploadingDialog?.show()
        } else if (!busy) {
            uploadingDialog?.dismiss()
            uploadingDialog = null
        }
    }

    internal fun showDiscardDialog() {
        // The confirmation is needed when there is unsent text or a picked file. Both exits set
        // RESULT_OK, which makes the history screen reload its list.
        if(viewModel.state.value.hasInputContent || viewModel.state.value.files.isNotEmpty()) {
            ConfirmationDialog(
                context = this,
                onConfirm = {
                    setResult(RESULT_OK)
                    finish()
                },
                onCancel = {},
                message = "Discard changes?\nAny unsaved content will be lost.",
                confirmText = "Discard",
                cancelText = "Keep Editing",
            ).show()
        }
        else {
            setResult(RESULT_OK)
            finish()
        }
    }
}

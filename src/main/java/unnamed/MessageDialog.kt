/*
 * Shows one of three dialogs, chosen by which constructor built it: a complaint result with a
 * close icon and an action button, a no-network notice with a close icon, or a tips message with a
 * confirm button. Each constructor stores a mode and its matching data object. onCreate then
 * inflates that mode's layout, checks that the required child views exist, wraps them in a binding
 * and fills them from the data. The data is cast back to the type its mode implies, so a mode and
 * its data must stay paired.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.ComplaintStatusData

class MessageDialog : BaseDialog {

    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewBinding
    /**
     * Set once by each constructor. 0 and 1 pick their own branches in onCreate; any other value
     * falls to the tips branch.
     */
    private val mode: Int
    /**
     * Held as Any and cast in onCreate according to mode.
     */
    val data: Any

    // mode 2: content (String)
    constructor(context: Context, content: String) : super(context, android.R.style.Theme_Dialog) {
        this.mode = 2
        this.data = content
    }

    // mode 1: action (DialogAction)
    constructor(context: Context, action: DialogAction) : super(context, android.R.style.Theme_Dialog) {
        this.mode = 1
        this.data = action
    }

    // mode 0: complaintResult (ComplaintStatusData)
    constructor(context: Context, complaintResult: ComplaintStatusData) : super(
        context,
        android.R.style.Theme_Dialog
    ) {
        this.mode = 0
        this.data = complaintResult
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                // Every branch calls super.onCreate before inflating and calling setContentView.
                super.onCreate(savedInstanceState)
                val root = layoutInflater.inflate(R.layout.dialog_generation_complaint_result_layout, null, false)
                // Each required view is looked up by ID. A missing view throws a
                // NullPointerException that names the resource, so a layout that lacks the ID
                // fails here, on creation.
                val idBtnClick = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnClick)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.btnClick)))
                val idImageClose = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.imageClose)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.imageClose)))
                val idTvContent = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvContent)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvContent)))

                binding = DialogComplaintBinding((root as ConstraintLayout), idBtnClick, idImageClose, idTvContent, 1)
                setContentView(binding.root)
                // Outside touches and the back key do not cancel this dialog, so it closes only
                // through its own views or code.
                setCanceledOnTouchOutside(false)
                setCancelable(false)

                with(binding as DialogComplaintBinding) {
                    imageClose.setOnClickListener { dismiss() }
                    tvContent.text = (data as ComplaintStatusData).displayText
                    // A null buttonText falls back to the localized OK string.
                    btnClick.text = (data as ComplaintStatusData).buttonText ?: context.getString(R.string.ok)
                    // Status 2 with a transactionId opens that fund-history record; the dialog then closes.
                    ViewUtils.setSafeClickListener(btnClick) { CallbackDispatcher(this@MessageDialog, 25).invoke(null) }
                }
            }

            1 -> {
                super.onCreate(savedInstanceState)
                val root = layoutInflater.inflate(R.layout.dialog_no_network_layout, null, false)
                // The image and content views must exist but are not kept; only the close icon
                // goes into the binding.
                ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.image)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.image)))
                val idImageClose = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.imageClose)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.imageClose)))
                ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvContent)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvContent)))

                binding = ContentBinding((root as ConstraintLayout), idImageClose, 1)
                setContentView(binding.root)

                with(binding as ContentBinding) {
                    imageView.setOnClickListener { dismiss() }
                }
            }

            else -> {
                super.onCreate(savedInstanceState)
                val root = layoutInflater.inflate(R.layout.dialog_tips_layout, null, false)
                val idBtnConfirm = ViewBindings.findChildViewById<MaterialButton>(root, R.id.btnConfirm)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.btnConfirm)))
                // idBody must exist in the layout, but it is not passed to the binding.
                ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.idBody)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.idBody)))
                val idTvContent = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvContent)
                    ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.tvContent)))

                binding = DialogTipsLayoutBinding((root as ConstraintLayout), idBtnConfirm, idTvContent, 9)
                setContentView(binding.root)

                // Here data must be the String given to the content constructor, or the cast
                // throws ClassCastException.
                with(binding as DialogTipsLayoutBinding) {
                    (tvContent as AppCompatTextView).text = (data as String)
                    (btnConfirm as MaterialButton).setOnClickListener { dismiss() }
                }
            }
        }
    }
}

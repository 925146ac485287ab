/*
 * Builds one of six modal dialogs from a single class, chosen by an integer kind that each
 * constructor sets from its argument types: ConfirmStep gives 0, a DialogAction pair gives 3,
 * BaseInfoData gives 5, and the generic constructor takes the kind from its caller. onCreate
 * switches on that kind and inflates the matching layout. It looks up each required child view in
 * turn and throws if one is absent, then stores a view binding and wires click listeners that cast
 * payload and callback back to the types their constructor accepted. The branches for kinds 0
 * through 4 ignore back press and outside touches, while kind 5 allows both unless the update is
 * forced. onStart resizes the window only for kind 5, and the companion updateLoginButton works
 * only on a dialog already created as kind 4.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.BaseInfoData
import kotlin.Function

/**
 * Every constructor passes the platform Theme_Dialog style; payload and callback are typed as Any
 * and Function<*> so one pair of fields can hold the differing argument types of all four
 * constructors.
 */
class ActionDialog : BaseDialog {

    // 0 -> insufficient
    // 1 -> leave
    // 2 -> view later
    // 3 -> no token
    // 4 -> login
    // 5 -> update
    @JvmField
    val kind: Int
    /**
     * Holds the first constructor argument; onCreate casts it back to ConfirmStep, Function0,
     * DialogAction or BaseInfoData according to kind, so a payload that does not match the kind
     * throws ClassCastException at creation or on click.
     */
    @JvmField
    val payload: Any
    /**
     * Holds the second constructor argument; onCreate casts it to ActionCallback for kind 0, to
     * Function0 for kinds 2 and 5, to DialogAction for kind 3, and to a three-argument function of
     * email, password and remember flag for kind 4.
     */
    @JvmField
    val callback: Function<*>
    /**
     * Set in onCreate to the binding of whichever layout was inflated; reading it before then
     * throws, and updateLoginButton casts it to PasswordLoginBinding, which holds only for kind 4.
     */
    lateinit var binding: ViewBinding

    /**
     * Kind 0: payload.perform() runs before the dialog closes and callback.onConfirm() runs after.
     */
    constructor(context: Context, payload: ConfirmStep, callback: ActionCallback) : super(
        context,
        android.R.style.Theme_Dialog
    ) {
        kind = 0
        this.payload = payload
        this.callback = callback
    }

    /**
     * dialogKind is stored unchecked; any value other than 0 to 4 falls into the update branch of
     * onCreate, which then requires a BaseInfoData payload.
     */
    constructor(context: Context, payload: Function0<*>, callback: Function<*>, dialogKind: Int) : super(
        context,
        android.R.style.Theme_Dialog
    ) {
        // Used for kinds 1, 2 and 4.
        kind = dialogKind
        this.payload = payload
        this.callback = callback
    }

    /**
     * Kind 3: payload is the cancel-button action and callback is the login-button action.
     */
    constructor(context: Context, payload: DialogAction, callback: DialogAction) : super(
        context,
        android.R.style.Theme_Dialog
    ) {
        kind = 3
        this.payload = payload
        this.callback = callback
    }

    /**
     * Kind 5: payload supplies the version text and the forced-update flag shown by onCreate.
     */
    constructor(context: Context, payload: BaseInfoData, callback: UpdateCallback) : super(
        context,
        android.R.style.Theme_Dialog
    ) {
        kind = 5
        this.payload = payload
        this.callback = callback
    }

    /**
     * Each branch calls super.onCreate first, then inflates its layout with no parent and checks
     * required views in a fixed order; missingId is updated before each lookup so the exception
     * names the first view that was not found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        when (kind) {
            0 -> {
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(R.layout.dialog_ai_gen_insufficient_layout, null, false)
                var missingId = R.id.btnInsufficient
                val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnInsufficient)
                if (button != null) {
                    missingId = R.id.imageCloseIns
                    val closeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageCloseIns)
                    if (closeImage != null) {
                        missingId = R.id.tvInsufficient
                        val message = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvInsufficient)
                        if (message != null) {
                            val binding = CreditDialogBinding(view as ConstraintLayout, button, closeImage, message, 0)
                            this.binding = binding
                            // Content is set only after every lookup succeeded, so a failed lookup
                            // throws before any content view is set.
                            setContentView(binding.rootLayout)
                            // Back press and outside touches are ignored; only the close image or
                            // the action button dismisses this dialog.
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            // Closing only cancels; neither payload nor callback runs.
                            binding.closeImage.setOnClickListener {
                                cancel()
                            }
                            // Both casts happen once here, so a wrong payload or callback type
                            // fails in onCreate rather than on click.
                            val step = this.payload as ConfirmStep
                            val action = this.callback as ActionCallback
                            // Order matters: the step runs while the dialog is still showing, the
                            // dialog is cancelled, and only then is onConfirm called.
                            ViewUtils.setSafeClickListener(binding.actionButton) {
                                step.perform()
                                cancel()
                                action.onConfirm()
                            }
                            return
                        }
                    }
                }
                // Example: if btnInsufficient is found but imageCloseIns is not, missingId is
                // imageCloseIns here, and its resource name goes into the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(R.layout.dialog_ai_gen_leave_layout, null, false)
                var missingId = R.id.btnLeave
                val leaveButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnLeave)
                if (leaveButton != null) {
                    missingId = R.id.btnLeaveCancel
                    val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnLeaveCancel)
                    if (cancelButton != null) {
                        missingId = R.id.tvDLeave
                        // The message text view must exist but is not kept in the binding; only
                        // the two buttons are wired.
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDLeave) != null) {
                            val layout = view as ConstraintLayout
                            // leaveButton becomes firstButton and cancelButton becomes
                            // secondButton, which the two listeners below rely on.
                            val binding = LeaveBinding(layout, leaveButton, cancelButton, 0)
                            this.binding = binding
                            setContentView(layout)
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            binding.secondButton.setOnClickListener { cancel() }
                            binding.firstButton.setOnClickListener {
                                // The cast happens inside the click, so a wrong payload type fails
                                // only when the leave button is tapped; the callback field is not
                                // read in this kind.
                                val action = this.payload as Function0<*>
                                action.invoke()
                                cancel()
                            }
                            return
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(R.layout.dialog_ai_gen_view_later_layout, null, false)
                var missingId = R.id.btnViewLaterTwo
                val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnViewLaterTwo)
                if (button != null) {
                    missingId = R.id.imageViewLaterClose
                    val closeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageViewLaterClose)
                    if (closeImage != null) {
                        missingId = R.id.tvD
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvD) != null) {
                            val layout = view as ConstraintLayout
                            // The binding exposes the views as primaryView and secondaryView, so
                            // they are cast back to their concrete types before wiring.
                            val binding = OuterContentBinding(layout, button, closeImage, 8)
                            this.binding = binding
                            setContentView(layout)
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                            (binding.secondaryView as AppCompatImageView).setOnClickListener { cancel() }
                            // Unlike kind 1, the action comes from callback rather than payload,
                            // which is not read in this kind; it runs before cancel().
                            ViewUtils.setSafeClickListener(binding.primaryView as MaterialButton) {
                                val action = this.callback as Function0<*>
                                action.invoke()
                                cancel()
                            }
                            return
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(R.layout.dialog_no_token_layout, null, false)
                var missingId = R.id.btnLogin
                // btnCancel is looked up before btnLogin even though missingId starts at btnLogin,
                // so the else branch below resets it for that case.
                val cancelButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnCancel)
                if (cancelButton != null) {
                    val loginButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnLogin)
                    if (loginButton != null) {
                        missingId = R.id.image
                        // Neither image nor tvContent is stored; both only have to exist.
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.image) != null) {
                            missingId = R.id.tvContent
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvContent) != null) {
                                val layout = view as ConstraintLayout
                                // With this argument order firstButton is the cancel button and
                                // secondButton the login button, whereas in kind 1 firstButton was
                                // the leave button.
                                val binding = LeaveBinding(layout, cancelButton, loginButton, 1)
                                this.binding = binding
                                setContentView(layout)
                                setCanceledOnTouchOutside(false)
                                setCancelable(false)
                                val cancelAction = this.payload as DialogAction
                                // Both buttons cancel the dialog first and run their action
                                // afterwards.
                                binding.firstButton.setOnClickListener {
                                    cancel()
                                    cancelAction.invoke()
                                }
                                val loginAction = this.callback as DialogAction
                                ViewUtils.setSafeClickListener(binding.secondButton) {
                                    cancel()
                                    loginAction.invoke()
                                }
                                return
                            }
                        }
                    }
                } else {
                    missingId = R.id.btnCancel
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            4 -> {
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(R.layout.dialog_password_login_layout, null, false)
                var missingId = R.id.btnLogin
                val loginButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnLogin)
                if (loginButton != null) {
                    missingId = R.id.checkAccount
                    val checkBox = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.checkAccount)
                    if (checkBox != null) {
                        missingId = R.id.conLoading
                        val loadingLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.conLoading)
                        if (loadingLayout != null) {
                            missingId = R.id.emailEditText
                            val emailEdit = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.emailEditText)
                            if (emailEdit != null) {
                                missingId = R.id.imageClose
                                val closeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageClose)
                                if (closeImage != null) {
                                    missingId = R.id.iv_loading
                                    val loadingImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_loading)
                                    if (loadingImage != null) {
                                        missingId = R.id.llPasswordLoginBody
                                        // llPasswordLoginBody must exist but is not passed to the
                                        // binding.
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llPasswordLoginBody) != null) {
                                            missingId = R.id.passwordEditText
                                            val passwordEdit = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.passwordEditText)
                                            if (passwordEdit != null) {
                                                val layout = view as ConstraintLayout
                                                val binding = PasswordLoginBinding(
                                                    layout, loginButton, checkBox, loadingLayout,
                                                    emailEdit, closeImage, loadingImage, passwordEdit
                                                )
                                                this.binding = binding
                                                setContentView(layout)
                                                setCanceledOnTouchOutside(false)
                                                setCancelable(false)
                                                // Each field gets its own watcher, built with this
                                                // dialog and a distinct index.
                                                binding.emailEdit.addTextChangedListener(PasswordTextWatcher(this, 0))
                                                binding.passwordEdit.addTextChangedListener(PasswordTextWatcher(this, 1))
                                                val closeAction = this.payload as Function0<*>
                                                // This listener only invokes the payload action and
                                                // never calls cancel(), so the dialog stays open
                                                // unless something else dismisses it.
                                                ViewUtils.setSafeClickListener(binding.closeImage) {
                                                    closeAction.invoke()
                                                }
                                                @Suppress("UNCHECKED_CAST")
                                                val loginAction = this.callback as Function3<String, String, Boolean, *>
                                                ViewUtils.setSafeClickListener(binding.loginButton) {
                                                    val checked = binding.rememberCheck.isChecked
                                                    if (checked) {
                                                        SessionStore.instance.store().saveLoginEmail(binding.emailEdit.text.toString())
                                                        SessionStore.instance.store().saveLoginPassword(binding.passwordEdit.text.toString())
                                                    } else {
                                                        SessionStore.instance.store().saveLoginEmail(null)
                                                        SessionStore.instance.store().saveLoginPassword(null)
                                                    }
                                                    loginAction.invoke(binding.emailEdit.text.toString(), binding.passwordEdit.text.toString(), checked)
                                                }

                                                // Assigns the inherited loadingView to this layout's
                                                // loading image; this class's onStart makes no
                                                // startLoadingAnimation call, unlike LoadingDialog.
                                                loadingView = binding.loadingImage
                                                val accessor = SessionStore.instance
                                                val prefs = accessor.store().preferences
                                                // Prefill happens only when both stored values are
                                                // non-blank. Example: a saved email with a blank or
                                                // missing password leaves both fields empty.
                                                val account = prefs.getString("key_login_password_email", null)
                                                if (!account.isNullOrBlank()) {
                                                    val password = prefs.getString("key_login_password", null)
                                                    if (!password.isNullOrBlank()) {
                                                        binding.emailEdit.setText(
                                                            accessor.store().preferences
                                                                .getString("key_login_password_email", null)
                                                        )
                                                        binding.passwordEdit.setText(
                                                            accessor.store().preferences
                                                                .getString("key_login_password", null)
                                                        )
                                                        return
                                                    }
                                                }
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Reached for kind 5 and for any other value not handled by the branches above.
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(R.layout.dialog_update_version, null, false)
                var missingId = R.id.btn_cancel
                val cancelView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btn_cancel)
                if (cancelView != null) {
                    missingId = R.id.btn_update
                    val updateView = ViewBindings.findChildViewById<TextView>(view, R.id.btn_update)
                    if (updateView != null) {
                        missingId = R.id.ll_buttons
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_buttons) != null) {
                            missingId = R.id.tv_desc
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc) != null) {
                                missingId = R.id.tv_title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) != null) {
                                    missingId = R.id.tv_version
                                    val versionView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_version)
                                    if (versionView != null) {
                                        val layout = view as ConstraintLayout
                                        // Only the cancel, update and version views are kept;
                                        // ll_buttons, tv_desc and tv_title only have to exist.
                                        val binding = TipButtonLayoutBinding(8, layout, cancelView, updateView, versionView)
                                        this.binding = binding
                                        setContentView(layout)
                                        val info = this.payload as BaseInfoData
                                        // Example: a lastVersion of 2.3.0 shows Latest
                                        // version：2.3.0, with the colon character kept exactly as
                                        // written.
                                        binding.versionText.text = "Latest version：${info.lastVersion}"
                                        // Comparing with true treats a null forceUpdate as not
                                        // forced.
                                        val forceUpdate = info.forceUpdate == true
                                        // A forced update hides the cancel button and blocks back
                                        // press and outside touches, leaving the update button as
                                        // the only visible control.
                                        if (forceUpdate) {
                                            binding.cancelButton.visibility = View.GONE
                                            setCancelable(false)
                                            setCanceledOnTouchOutside(false)
                                        } else {
                                            binding.cancelButton.visibility = View.VISIBLE
                                            setCancelable(true)
                                            setCanceledOnTouchOutside(true)
                                        }
                                        binding.cancelButton.setOnClickListener {
                                            cancel()
                                        }
                                        // Invokes the callback without cancelling, so the dialog
                                        // stays on screen after the update button is tapped; for a
                                        // forced update there is then no visible way to dismiss
                                        // it.
                                        binding.updateButton.setOnClickListener {
                                            val action = this.callback as Function0<*>
                                            action.invoke()
                                        }
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    /**
     * Only kind 5 changes the window, after super.onStart. Width is 80 percent of the screen
     * width, truncated: a 1080-pixel display gives 864, and a 1079-pixel one gives 863.2,
     * truncated to 863; height wraps the content.
     */
    override fun onStart() {
        when (kind) {
            5 -> {
                super.onStart()
                val window = getWindow()
                // getWindow returns null for a dialog without a window, in which case the size is
                // left unchanged.
                if (window != null) {
                    val params = window.attributes
                    params.width =
                        (context.getResources().getDisplayMetrics().widthPixels * 0.8).toInt()
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    params.gravity = Gravity.CENTER
                    window.setAttributes(params)
                }
            }
            else -> {
                super.onStart()
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateLoginButton(dialog: ActionDialog) {
            val binding = dialog.binding as PasswordLoginBinding
            val email = binding.emailEdit.text
            var canLogin = false
            val hasEmail = !email.isNullOrBlank()
            if (hasEmail) {
                val password = binding.passwordEdit.text
                val isBlank = password.isNullOrBlank()
                if (isBlank) canLogin = false else canLogin = true
            }
            binding.loginButton.isClickable = canLogin
            if (canLogin) {
                binding.loginButton.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            dialog.getContext(),
                            R.color.color_default_1_ea3d41
                        )
                    )
                )
            } else {
                binding.loginButton.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            dialog.getContext(),
                            R.color.color_default_3_303030
                        )
                    )
                )
            }
        }
    }
}

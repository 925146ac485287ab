/*
 * Builds a login dialog with Google, password and tourist sign-in buttons, plus a list of
 * previously used devices held by a ViewSwitcher. onCreate binds the layout, then reads the cached
 * base info and device history JSON from SessionStore preferences. The base info's login types
 * decide which buttons appear, and its close flag decides whether the first showing can be closed.
 * Taps are passed out through the constructor callbacks; while the host activity's isPlayModel is
 * true, the Google and device-switch paths do nothing and password login sends 0. showLoading and
 * onStop need binding, which onCreate sets.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.gson.reflect.TypeToken
import com.weldevio.gengerator.R
import com.weldevio.gengerator.net.response.BaseInfoData
import com.weldevio.gengerator.net.response.DeviceHistoryData
import com.weldevio.gengerator.net.response.DeviceHistoryItem

/**
 * Results leave only through the callbacks: authProvider gets an integer code, deviceProvider the
 * tapped history item, and touristProvider the tourist tap.
 */
class LoginDialog(
    host: AuthBaseActivity,
    private val authProvider: (Int) -> Unit,
    private val deviceProvider: (DeviceHistoryItem) -> Unit,
    private val touristProvider: DialogAction,
    val privacyProvider: (Int) -> Unit,
) :
    BaseDialog(host, android.R.style.Theme_Dialog) {

    /**
     * Assigned once in onCreate; showLoading and onStop read it, so they must not run before
     * onCreate.
     */
    lateinit var binding: DialogLoginLayoutBinding
    /**
     * Built on first use, either when a non-empty history list is submitted or when the
     * RecyclerView gets its adapter in onCreate. The cancel callback flips the ViewSwitcher to
     * child 1, and imageBack flips it back to 0.
     */
    private val deviceAdapter by lazy {
        DeviceAdapter(
            switchDeviceLambda = {
                if (activity.isPlayModel) return@DeviceAdapter
                deviceProvider(it)
            },
            removeDeviceLambda = RemoveDeviceLambda(activity::removeHistoryDevice),
            cancelDeviceLambda = {
                binding.viewSwitcher.displayedChild = 1
            }
        )
    }
    /**
     * Holds the running rotation only while the overlay is shown; hiding it and onStop reset it to
     * null.
     */
    private var loadingAnimation: Animation? = null

    /** The Google login that the Google button starts (DispatchLambda 22 runs it unless the app is delisted). */
    var onContinue: () -> Unit = {}

    /**
     * Shows or hides the loading overlay and starts or stops its rotation to match.
     */
    fun showLoading(show: Boolean) {
        binding.loginLoading.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // A fresh Animation is loaded on every show call, so calling it twice restarts the
            // rotation instead of stacking two.
            loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_rotate)
            binding.ivLoading.startAnimation(loadingAnimation)
        } else {
            binding.ivLoading.clearAnimation()
            loadingAnimation = null
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_login_layout, null, false)
        // Tracks the id being looked up, so the exception below names the first view the layout
        // lacks.
        var missingId = R.id.btnGoogleLogin
        // Bind the layout's views, stopping at the first one that is missing
        val newBinding = run bind@{
            val btnGoogleLogin = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btnGoogleLogin)
                ?: return@bind null
            missingId = R.id.btnPasswordLogin
            val btnPasswordLogin = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btnPasswordLogin)
                ?: return@bind null
            missingId = R.id.btnTouristLogin
            val btnTouristLogin = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.btnTouristLogin)
                ?: return@bind null
            missingId = R.id.conLogin
            // conLogin, conSelectAccount, title and titleSelectAccount are only checked for
            // presence and are not stored in the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.conLogin) ?: return@bind null
            missingId = R.id.conSelectAccount
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.conSelectAccount) ?: return@bind null
            missingId = R.id.imageBack
            val imageBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageBack)
                ?: return@bind null
            missingId = R.id.imageClose
            val imageClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageClose)
                ?: return@bind null
            missingId = R.id.iv_loading
            val ivLoading = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_loading)
                ?: return@bind null
            missingId = R.id.loginLoading
            val loginLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.loginLoading)
                ?: return@bind null
            missingId = R.id.recyclerSelectAccount
            val recyclerSelectAccount = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerSelectAccount)
                ?: return@bind null
            missingId = R.id.title
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.title) ?: return@bind null
            missingId = R.id.titleSelectAccount
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleSelectAccount) ?: return@bind null
            missingId = R.id.tvContent
            val tvContent = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvContent)
                ?: return@bind null
            missingId = R.id.tvUsePrivacy
            val tvUsePrivacy = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvUsePrivacy)
                ?: return@bind null
            missingId = R.id.viewSwitcher
            val viewSwitcher = ViewBindings.findChildViewById<ViewSwitcher>(view, R.id.viewSwitcher)
                ?: return@bind null
            DialogLoginLayoutBinding(0).also {
                // Throws ClassCastException if the layout root is not a ConstraintLayout.
                it.root = view as ConstraintLayout
                it.btnGoogleLogin = btnGoogleLogin
                it.btnPasswordLogin = btnPasswordLogin
                it.btnTouristLogin = btnTouristLogin
                it.imageBack = imageBack
                it.imageClose = imageClose
                it.ivLoading = ivLoading
                it.loginLoading = loginLoading
                it.recyclerSelectAccount = recyclerSelectAccount
                it.tvContent = tvContent
                it.tvUsePrivacy = tvUsePrivacy
                it.viewSwitcher = viewSwitcher
            }
        }
        if (newBinding == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        binding = newBinding
        setContentView(view)
        Analytics.logEvent("lgp")
        // The back key can dismiss the dialog but taps outside it cannot.
        setCanceledOnTouchOutside(false)
        setCancelable(true)

        val container = SessionStore.instance
        val baseInfoJson = container.getPreferences().getString("key_base_info", null)
        // Gson returns null for a null string, and malformed JSON is caught, so a missing or
        // broken cache gives a null baseInfo. That hides all three login buttons and, on the first
        // showing, the close button.
        val baseInfo: BaseInfoData? = try {
            val type = object : TypeToken<BaseInfoData>() {}.type
            container.gson.fromJson<BaseInfoData>(baseInfoJson, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Highlight the free credits in the content text
        val google = "After Successful Sign Up\nGet 2 Credits For Free"
        val highlight = "2 Credits For Free"
        // The phrase ends the text: the prefix "After Successful Sign Up\n" is 25 chars and the
        // phrase 18, so the span covers 25 to 43, the full length.
        val highlightStart = google.indexOf(highlight)
        val highlightEnd = highlightStart + highlight.length
        val spannableContent = SpannableString(google)
        spannableContent.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(context, R.color.color_default_1_ea3d41)
            ),
            highlightStart,
            highlightEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.text = spannableContent

        // Terms of Use and Privacy Policy links
        binding.tvUsePrivacy.run {
            val termsOfUse = "Terms of Use"
            val privacyPolicy = "Privacy Policy"
            val policyText =
                "By using " + this@LoginDialog.context.getString(R.string.app_name) + ", you agree to our $termsOfUse and $privacyPolicy"
            val spannablePolicy = SpannableString(policyText)
            val termsOfUseIndex = policyText.indexOf(termsOfUse)
            val privacyPolicyIndex = policyText.indexOf(privacyPolicy)
            val color = ContextCompat.getColor(context, R.color.color_default_1_ea3d41)
            // The terms span is built with 1 and the privacy span with 0; both use the same
            // highlight color as the content text.
            val termsClickSpan = PolicyLinkSpan(this@LoginDialog, color, 1)
            val privacyClickSpan = PolicyLinkSpan(this@LoginDialog, color, 0)
            spannablePolicy.setSpan(
                termsClickSpan,
                termsOfUseIndex,
                termsOfUseIndex + termsOfUse.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannablePolicy.setSpan(
                privacyClickSpan,
                privacyPolicyIndex,
                privacyPolicyIndex + privacyPolicy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannablePolicy
            // Without this movement method the TextView does not deliver taps to clickable spans
            // in its text.
            movementMethod = LinkMovementMethod.getInstance()
        }

        val accountContainer = SessionStore.instance
        val deviceAccountJson = accountContainer.getPreferences().getString("key_device_account", null)
        // Same null and failure handling as the base info: any problem leaves lastAccount null.
        val lastAccount: DeviceHistoryData? = try {
            accountContainer.gson.fromJson(deviceAccountJson, DeviceHistoryData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        val items: List<DeviceHistoryItem>? = lastAccount?.items
        // A null or empty history submits nothing, so the adapter keeps whatever list it already
        // had.
        if (!items.isNullOrEmpty()) {
            deviceAdapter.submitList(items)
        }
        val loginType: List<Int>? = baseInfo?.loginInfo?.loginType
        // Each button is shown only when its code is in loginType: 1 for Google, 7 for tourist, 0
        // for password. A null list hides all three.
        binding.btnGoogleLogin.visibility =
            if (loginType != null && loginType.contains(1)) View.VISIBLE else View.GONE
        // Replaces the default no-op, so onContinue does something only after onCreate.
        // key_is_google is written only inside the callback given to showGoogleWarningDialog,
        // after authProvider(0) runs; until then every Google attempt shows the warning again.
        onContinue = onContinue@{
            if (activity.isPlayModel) return@onContinue
            val preferences = SessionStore.instance.getPreferences()
            val isGoogle = preferences.getBoolean("key_is_google", false)
            if (!isGoogle) {
                showGoogleWarningDialog {
                    authProvider(0)
                    preferences.edit {
                        putBoolean("key_is_google", true)
                    }
                }
            } else {
                authProvider(0)
            }
        }
        // A new DispatchLambda is built on each tap with the parsed baseInfo and this dialog, then
        // invoked with the tapped view.
        binding.btnGoogleLogin.onClick { DispatchLambda(22, baseInfo, this)(it) }
        binding.btnTouristLogin.visibility =
            if (loginType != null && loginType.contains(7)) View.VISIBLE else View.GONE
        binding.btnTouristLogin.onClick {
           touristProvider()
        }
        binding.btnPasswordLogin.visibility =
            if (loginType != null && loginType.contains(0)) View.VISIBLE else View.GONE
        binding.btnPasswordLogin.onClick {
            // In play mode the password button sends 0, the same code the Google path uses,
            // instead of 1.
            if (activity.isPlayModel) {
                authProvider(0)
                return@onClick
            }
            authProvider(1)
        }

        val prefs = SessionStore.instance.getPreferences()
        // Defaults to true, so a device with no saved flag counts as a first login.
        val firstLogin = prefs.getBoolean("key_login_first", true)
        
        // After the first login the close button is always shown
        val shouldShowClose = if (firstLogin) {
            // First login, shown only when the login info allows closing
            val isCloseLogin = baseInfo?.loginInfo?.isCloseLogin ?: false
            // For example, on the very first showing with isCloseLogin false, the close button is
            // hidden; any later showing shows it.
            isCloseLogin
        } else {
            // Not first login, always show
            true
        }
        
        // 如果是第一次点击登录，就再也不是了
        if (firstLogin) {
            // The flag is cleared when the dialog is built, not when a login succeeds, so simply
            // opening the dialog once ends the first-login case.
            prefs.edit {
                putBoolean("key_login_first", false)
            }
        }
        
        binding.imageClose.visibility = if (shouldShowClose) View.VISIBLE else View.GONE
        binding.imageClose.onClick {
            // Closing only dismisses the dialog; no callback is sent.
            dismiss()
        }
        binding.imageBack.setOnClickListener {
            binding.viewSwitcher.displayedChild = 0
        }
        binding.recyclerSelectAccount.run {
            layoutManager = LinearLayoutManager(context)
            // Assigning the adapter forces the lazy deviceAdapter to be created if no history was
            // submitted above.
            adapter = deviceAdapter
        }
    }

    /** Asks before the first Google login; [onConfirm] runs when the user agrees. */
    fun showGoogleWarningDialog(onConfirm: () -> Unit) {
        ConfirmationDialog(context, {}, onConfirm, context.getString(R.string.login_google_warning), null, null).show()
    }

    override fun onStop() {
        // Stops the rotation and drops the animation before the dialog stops, as
        // showLoading(false) would, without hiding the overlay.
        binding.ivLoading.clearAnimation()
        loadingAnimation = null
        super.onStop()
    }

}

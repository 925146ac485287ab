/*
 * Runs the profile screen. Buttons open the purchase dialog, generation, feedback and settings
 * screens. The login-status button opens the log-out confirmation or the login screen. The view
 * model's viewState drives the login button's color, label and enabled flag, the purchase button
 * and the credits text. unreadMessageCount toggles the unread badge. onResume refreshes profile
 * state and the unread count each time the screen comes back. handleEvent turns each ProfileEvent
 * into a loading dialog, a toast, a refresh after dismissal, or the single log-out confirmation
 * held in logoutDialog.
 */
package com.weldevio.gengerator.ui

import android.content.Intent
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import unnamed.AppContainer
import unnamed.AttHelper
import unnamed.BaseBindingActivity
import unnamed.CheckoutViewModel
import unnamed.ConfirmationDialog
import unnamed.ProfileEvent
import unnamed.ProfileActionCallback
import unnamed.ProfileFlowCollector
import unnamed.PurchaseDialogFragment
import unnamed.bindStatusTextColor
import unnamed.collectProfile
import unnamed.isAttEnabled
import unnamed.refreshUnreadCount
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackHistoryActivity
import com.weldevio.gengerator.ui.set.WeldevioSettingsActivity
import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity
import unnamed.ProfileBinding
import unnamed.ResultViewModel
import unnamed.SessionStore
import unnamed.ViewUtils

class WeldevioProfileActivity : BaseBindingActivity<ProfileBinding>() {

    /**
     * Supplies login state, viewState, refreshTokenStateFlow and the unread count this screen
     * renders.
     */
    internal val profileViewModel: ResultViewModel by viewModels()

    internal val walletViewModel: CheckoutViewModel by viewModels()

    /** The log-out confirmation while it shows. */
    private var logoutDialog: ConfirmationDialog? = null

    override fun createBinding(): ProfileBinding = ProfileBinding.inflate(layoutInflater)


    override fun onResume() {
        super.onResume()
        profileViewModel.refreshProfileState()
        // Launched in viewModelScope rather than lifecycleScope, so the unread-count refresh is
        // not cancelled when the activity stops.
        profileViewModel.viewModelScope.launch {
            profileViewModel.refreshUnreadCount()
        }
    }

    override fun setupViews() {
        binding.topMenuProfile.setTitle("Profile")
        binding.topMenuProfile.setOnBackClickListener { finish() }
        ViewUtils.setOnClick(binding.btnLoginStatus){
            handleLoginBtnAction()
        }
        ViewUtils.setOnClick(binding.btnPurchase) {
            // Dismissing the purchase dialog leads straight to showLogin.
            PurchaseDialogFragment().also { it.onPurchaseDismissed = { showLogin() } }
                .show(supportFragmentManager, "PurchaseDialog")
        }
        ViewUtils.setOnClick(binding.conGeneration) {
            startActivity(Intent(this, WeldevioGenerationActivity::class.java))
        }
        ViewUtils.setOnClick(binding.conFeedback) {
            startActivity(Intent(this, WeldevioFeedbackHistoryActivity::class.java))
        }

        // The switch is hidden, yet its checked state and click handler are still set below.
        binding.switchAtt.isGone = true

        val store = SessionStore.getInstance()

        // The checked state is read from the store once, at setup.
        binding.switchAtt.isChecked = store.isAttEnabled()
        binding.switchAtt.setOnClickListener {
            // A click toggles the stored state through AttHelper.
            AttHelper(this).toggleState()
        }

        // Visibility reflects login state at setup time; DismissEvent hides it later.
        binding.tvDeviceId.isVisible = store.isLoggedIn()
        // Shows the stored email, falling back to the stored user name when the email key is
        // missing.
        binding.tvDeviceId.text =
            "ID:${store.preferences.getString("key_user_email", null) ?: store.preferences.getString("user_name", null)}"

        ViewUtils.setOnClick(binding.conSettings) {
            startActivity(Intent(this, WeldevioSettingsActivity::class.java))
        }

        lifecycleScope.launch {
            // Each refresh-token emission reloads the unread count, and collectLatest cancels a
            // reload still running when the next emission arrives.
            profileViewModel.refreshTokenStateFlow.collectLatest {
                profileViewModel.refreshUnreadCount()
            }
        }

        lifecycleScope.launch {
            // Every emitted state redraws the login button's color, text and enabled flag, plus
            // the purchase button and credits.
            profileViewModel.viewState.collectLatest { state ->
                AppContainer.bindStatusTextColor(this@WeldevioProfileActivity, binding.btnLoginStatus, state.status)
                binding.btnLoginStatus.text = state.label
                binding.btnLoginStatus.isEnabled = state.clickable

                binding.btnPurchase.isVisible = state.showGoPurchase
                binding.tvCredits.text = state.credits
            }
        }

        // The view model's requests to the screen, and the purchase dialog's outcome.
        lifecycleScope.launch { collectProfile() }
        lifecycleScope.launch { ProfileFlowCollector(this@WeldevioProfileActivity).collect() }



        lifecycleScope.launch {
            profileViewModel.unreadMessageCount.collect { profileState ->
                binding.unReadLabel.isVisible = profileState.messageCount > 0
            }
        }
    }



    private fun handleLoginBtnAction() {
        // Login state is checked at click time, so the same button either asks to log out or opens
        // login.
        if (profileViewModel.isLoggedIn()) {
            // 已登录 -> 执行登出
            profileViewModel.showLogoutConfirmDialog()
        } else {
            // 未登录 -> 跳转登录
            showLogin()
        }
    }

    fun getProfileViewModel() = profileViewModel

    /** Closes the log-out confirmation. */
    fun resetState() {
        // Dismisses and clears the reference, so calling it with no dialog open does nothing.
        logoutDialog?.dismiss()
        logoutDialog = null
    }

    fun handleEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.LoadingToast -> if (event.show) showLoadingDialog() else dismissLoadingDialog()
            is ProfileEvent.TextToast -> Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show()
            ProfileEvent.DismissEvent -> {
                // Hides the device id and re-reads profile state so the screen reflects the
                // change.
                binding.tvDeviceId.isVisible = false
                profileViewModel.refreshProfileState()
            }
            ProfileEvent.LogoutConfirm -> {
                // Closes any earlier confirmation first, so at most one stays open.
                resetState()
                // Arguments follow ConfirmationDialog's order of cancel handler, confirm handler,
                // message, cancel text and confirm text. Both handlers are ProfileActionCallback
                // instances told apart by the numbers 1 and 2.
                logoutDialog = ConfirmationDialog(
                    this,
                    ProfileActionCallback(this, 1),
                    ProfileActionCallback(this, 2),
                    "Are you sure you want to log out?",
                    null,
                    "Log out",
                ).also { it.show() }
            }
        }
    }
}

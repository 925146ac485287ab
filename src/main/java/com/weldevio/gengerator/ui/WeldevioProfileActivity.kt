package com.weldevio.gengerator.ui

import android.content.Intent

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
import unnamed.ProfileBinding
import unnamed.ResultViewModel
import unnamed.SpUtil
import unnamed.ViewUtils

class WeldevioProfileActivity : BaseBindingActivity<ProfileBinding>() {

    private val profileViewModel: ResultViewModel by viewModels()

    private val walletViewModel: CheckoutViewModel by viewModels()

    override fun createBinding(): ProfileBinding = ProfileBinding.inflate(layoutInflater)


    /**
     * This runs on every resume, so login state and unread count update after returning from
     * login, settings or logout.
     */
    override fun onResume() {
        super.onResume()
        profileViewModel.refreshState()
        // viewModelScope keeps this request alive after the activity stops, until the view model
        // is cleared.
        profileViewModel.viewModelScope.launch {
            profileViewModel.refreshUnreadMessageCount()
        }
    }

    override fun setupViews() {
        binding.topMenuProfile.setTitle("Profile")
        binding.topMenuProfile.setOnBackClickListener { finish() }
        ViewUtils.setOnClick(binding.btnLoginStatus){
            handleLoginBtnAction()
        }
        ViewUtils.setOnClick(binding.btnPurchase) {
            WeldevioBuyActivity.startActivity(this)
        }
        ViewUtils.setOnClick(binding.conGeneration) {
            WeldevioThemeModeActivity.startActivity(this)
        }
        ViewUtils.setOnClick(binding.conFeedback) {
            WeldevioProblemActivity.startActivity(this)
        }

        // The switch is hidden, but its checked state and click handler are still set below.
        binding.switchAtt.isGone = true

        val spUtil = SpUtil.getInstance()

        binding.switchAtt.isChecked = spUtil.isAttEnabled()
        binding.switchAtt.setOnClickListener {
            AttHelper(this).toggleState()
        }

        binding.tvDeviceId.isVisible = spUtil.isLoggedIn()
        // The stored email is preferred, with user_name as the fallback. If both are missing, the
        // text reads "ID:null".
        binding.tvDeviceId.text =
            "ID:${spUtil.getString("key_user_email", null) ?: spUtil.getString("user_name", null)}"

        ViewUtils.setOnClick(binding.conSettings) {
            startActivity(Intent(this, WeldevioSettingsActivity::class.java))
        }

        lifecycleScope.launch {
            // Each new token state refetches the unread count.
            profileViewModel.refreshTokenStateFlow.collectLatest {
                profileViewModel.refreshUnreadMessageCount()
            }
        }

        lifecycleScope.launch {
            // collectLatest makes sure only the newest view state is applied to the login button
            // and purchase entry.
            profileViewModel.viewState.collectLatest { state ->
                AppContainer.bindStatusTextColor(this@WeldevioProfileActivity, binding.btnLoginStatus, state.status)
                binding.btnLoginStatus.text = state.label
                binding.btnLoginStatus.isEnabled = state.clickable

                binding.btnPurchase.isVisible = state.showGoPurchase
            }
        }



        lifecycleScope.launch {
            profileViewModel.unreadMessageCount.collect { profileState ->
                binding.unReadLabel.isVisible = profileState.messageCount > 0
            }
        }
    }



    private fun handleLoginBtnAction() {
        if (profileViewModel.isLoggedIn()) {
            // 已登录 -> 执行登出
            profileViewModel.showLogoutConfirmDialog()
        } else {
            // 未登录 -> 跳转登录
            startActivity(Intent(this, WeldevioLoginActivity::class.java))
        }
    }
}

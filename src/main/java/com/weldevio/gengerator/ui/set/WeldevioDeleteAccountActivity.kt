package com.weldevio.gengerator.ui.set

import android.content.res.ColorStateList
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.weldevio.gengerator.R
import com.weldevio.gengerator.ui.view.TitleBarView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.BaseBindingActivity
import unnamed.DeleteAccountBinding
import unnamed.EventViewModel
import unnamed.setSafeClick

class WeldevioDeleteAccountActivity : BaseBindingActivity<DeleteAccountBinding>() {

    // 使用 EventViewModel
    val viewModel: EventViewModel by viewModels()

    override fun setupViews() {
        val views = binding
        views.topMenuDeleteAccount.setOnBackClickListener { finish() }
        views.topMenuDeleteAccount.setTitle(getString(R.string.confirm_account_deletion))

        // 1. 监听 CheckBox 变化，同步数据到 ViewModel 并根据状态控制按钮
        views.checkOne.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setDeleteCheck1(isChecked)
            // The button state is recomputed from both boxes' current checked state rather than
            // from isChecked, so either listener gives the same result.
            updateSubmitState()
        }

        views.checkTwo.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setDeleteCheck2(isChecked)
            updateSubmitState()
        }

        // 2. 点击提交按钮发起调用
        views.btnSubmit.setSafeClick {
            viewModel.deleteAccount()
        }
        // Setting the click listener made the button clickable: it waits for both boxes.
        updateSubmitState()

        // 3. 收集 ViewModel 的 UI 回显状态
        lifecycleScope.launch {
            // Collection stops whenever the activity drops below STARTED and restarts when it is
            // visible again. This keeps toasts and finishAffinity from firing while the screen is
            // in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    // 监听 Loading 状态
                    if (state.isLoading) {
                        // Making the button unclickable blocks a second submission while the
                        // request is running.
                        views.btnSubmit.text = "Deleting..."
                        views.btnSubmit.isClickable = false
                    }

                    // 监听错误
                    state.error?.let { err ->
                        Toast.makeText(this@WeldevioDeleteAccountActivity, err.msg, Toast.LENGTH_SHORT).show()
                        // 处理后清理错误状态，防止重复弹出
                        viewModel.clearError()

                        // The account is still there: the button can be used again.
                        views.btnSubmit.text = getString(R.string.pay_delete_account)
                        updateSubmitState()
                    }

                    // 监听删除成功
                    if (state.isSuccess) {
                        Toast.makeText(this@WeldevioDeleteAccountActivity, "Delete Successful", Toast.LENGTH_SHORT).show()

                        // This runs in a separate coroutine on lifecycleScope, outside the
                        // repeatOnLifecycle block, so the 1 s delay keeps running when collection
                        // stops below STARTED. The delay gives the success toast time to appear
                        // before finishAffinity closes the task.
                        lifecycleScope.launch {
                            delay(1000)
                            finishAffinity() // 禁止返回App
                        }
                    }
                }
            }
        }
    }

    // 4. 根据两个 CheckBox 是否都选中切换提交按钮状态
    fun updateSubmitState() {
        val views = binding
        // Both boxes must be checked before the button accepts clicks. Only isClickable and the
        // colours change here.
        if (views.checkOne.isChecked && views.checkTwo.isChecked) {
            views.btnSubmit.isClickable = true
            views.btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.white))
            views.btnSubmit.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_default_1_ea3d41))
        } else {
            views.btnSubmit.isClickable = false
            views.btnSubmit.setTextColor(ContextCompat.getColor(this, R.color.color_default_5_aaaaaa))
            views.btnSubmit.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_default_3_303030))
        }
    }

    /**
     * Binds the views by hand. Each required child is checked in a fixed order, and tvContent is
     * verified but not passed to the binding. Throws, naming the first missing view.
     */
    override fun createBinding(): DeleteAccountBinding {
        val view = layoutInflater.inflate(R.layout.activity_delete_account_layout, null, false)
        // 记录当前查找的 ID，缺失时用于报错
        var id = R.id.btnSubmit
        val btnSubmit = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnSubmit)
        if (btnSubmit != null) {
            id = R.id.checkOne
            val checkOne = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.checkOne)
            if (checkOne != null) {
                id = R.id.checkTwo
                val checkTwo = ViewBindings.findChildViewById<MaterialCheckBox>(view, R.id.checkTwo)
                if (checkTwo != null) {
                    id = R.id.topMenuDeleteAccount
                    val topMenuDeleteAccount = ViewBindings.findChildViewById<TitleBarView>(view, R.id.topMenuDeleteAccount)
                    if (topMenuDeleteAccount != null) {
                        id = R.id.tvContent
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvContent) != null) {
                            return DeleteAccountBinding(view as ConstraintLayout, btnSubmit, checkOne, checkTwo, topMenuDeleteAccount)
                        }
                    }
                }
            }
        }
        // id still holds the ID of the first view that was not found, so the message names that
        // view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}

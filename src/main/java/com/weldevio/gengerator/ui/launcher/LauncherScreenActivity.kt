package com.weldevio.gengerator.ui.launcher

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.weldevio.gengerator.MainActivity
import com.weldevio.gengerator.R
import kotlinx.coroutines.launch
import unnamed.ActivityLauncherLayoutBinding
import unnamed.BaseBindingActivity
import unnamed.BaseInfoViewModel
import unnamed.LauncherCollector
import unnamed.LauncherLifecycleCollector
import unnamed.SessionStore
import unnamed.PlayerListener
import unnamed.VideoPlayerFragment

/**
 * App启动页Activity
 */
class LauncherScreenActivity : BaseBindingActivity<ActivityLauncherLayoutBinding>() {

    val viewModel = viewModels<BaseInfoViewModel>()

    /** Set once the animation has ended (or failed) and the permission step is over. */
    var appInitDone = false

    /**
     * 通知请求
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            checkAppInit()
        } else {
            // 权限被拒绝
            Toast.makeText(this, "Notification permissions are not enabled. ", Toast.LENGTH_SHORT)
                .show()
            // A denial does not stop the start.
            checkAppInit()
        }
    }

    /**
     * 创建视图绑定对象
     */
    override fun createBinding(): ActivityLauncherLayoutBinding {
        return ActivityLauncherLayoutBinding.inflate(layoutInflater)
    }

    /**
     * 初始化页面及事件
     */
    override fun setupViews() {
        // 启动页动画
        var fragment = VideoPlayerFragment().apply {
            arguments = Bundle().apply {
                // This android.resource URI points at the raw launcher animation inside this
                // package.
                putParcelable("uri", Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(this@LauncherScreenActivity.packageName)
                    .path(R.raw.weldevio_launcher_an.toString()).build())
                putBoolean("isLopper", false)
                putInt("type", 0)
            }
            // onEnd drives the next step, so the permission flow starts only after the launch
            // animation finishes.
            listener = object : PlayerListener() {
                override fun onEnd() {
                    // 请求权限
                    installModuleByPermission()
                }
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(binding.playContent.id, fragment)
            .commit()

        // 监听初始化进度: the base-info state (ready) while started
        lifecycleScope.launch {
            LauncherLifecycleCollector(this@LauncherScreenActivity).collect()
        }
        // 监听初始化进度: the update event
        lifecycleScope.launch {
            LauncherCollector(this@LauncherScreenActivity).collectState()
        }
    }

    private fun installModuleByPermission() {
        // Without a network the app still goes on instead of stopping on this page.
        if (!isNetworkAvailable()) {
            // 无网络提示
            showToast("The network is unavailable. Check the network settings or try again later.")
            finishingInit()
            return
        }
        // The notification permission is only requested while "history_initialized" is empty.
        // Otherwise dynamic configuration starts at once.
        if (SessionStore.getInstance().preferences.getString("history_initialized", null).isNullOrEmpty()) {
            when {
                ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> checkAppInit()
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> checkAppInit()
                else -> requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // 初始化动态配置
            checkAppInit()
        }
    }

    /**
     * 初始化动态配置: base info decides. Once it is ready without an update, the app goes home;
     * an update event shows the update dialog instead (LauncherFlowCollector).
     */
    private fun checkAppInit() {
        appInitDone = true
        log("appInit", "ready=${viewModel.value.state.value.ready}")
        if (viewModel.value.state.value.ready) finishingInit()
    }

    /**
     * 完成初始化
     * 跳转到主页面
     */
    fun finishingInit() {
        // 初始化完成后，跳转到主页面
        startActivity(Intent(this, MainActivity::class.java))
        // finish drops the launcher from the back stack, so Back from the home page does not
        // return here.
        finish()
    }
}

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
import com.weldevio.gengerator.BuildConfig
import com.weldevio.gengerator.R
import kotlinx.coroutines.launch
import unnamed.ActivityLauncherLayoutBinding
import unnamed.BaseBindingActivity
import unnamed.BaseInfoViewModel
import unnamed.PlayerListener
import unnamed.VideoPlayerFragment

/**
 * App启动页Activity
 */
class LauncherScreenActivity : BaseBindingActivity<ActivityLauncherLayoutBinding>() {

    private val viewModel: BaseInfoViewModel by viewModels()

    /**
     * 通知请求
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // Configuration loading resumes here only when the user grants the permission. A
            // denial only shows a toast.
            checkAppInit()
        } else {
            // 权限被拒绝
            Toast.makeText(this, "Notification permissions are not enabled. ", Toast.LENGTH_SHORT)
                .show()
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
            .replace(viewsId.playContent.id, fragment)
            .commit()

        // 监听初始化进度
        lifecycleScope.launch {
            viewModel.loadProgress.launchLifecycleCoroutine(this@LauncherScreenActivity)
        }
        // 监听初始化进度
        lifecycleScope.launch {
            // When both init stages report, the same module check runs as after loading the
            // configuration.
            viewModel.loadProgress.launchLifecycleCollector(this@LauncherScreenActivity) { isApp, isModel, _ ->
                // app两阶段初始化结束
                log("init", "isApp=$isApp,isModel=$isModel")
                if (viewModel.checkHasModule()) {
                    // 初始化结束
                    finishingInit()
                } else {
                    // 检查网络后安装模块
                    checkSDKNet()
                }
            }
        }
    }

    private fun installModuleByPermission() {
        // Without a network the app still continues with the modules already present instead of
        // stopping on this page.
        if (!isNetworkAvailable()) {
            // 无网络提示
            showToast("The network is unavailable. Check the network settings or try again later.")
            // 使用已有的模块初始化应用
            finishingInit()
            return
        }
        // The notification permission is only requested while "history_initialized" is empty.
        // Otherwise dynamic configuration starts at once.
        if (SDKUtils.getString(this@LauncherScreenActivity,"history_initialized").isEmpty()) {
            when {
                ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {}
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {}
                else -> requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            // 初始化动态配置
            checkAppInit()
        }
    }

    /**
     * 初始化动态配置
     */
    private fun checkAppInit() {

        lifecycleScope.launch {
            // The first callback handles the config data. The second runs when no data arrives,
            // and still either finishes or installs modules.
            viewModel.appInit().whenPostNoCode({ data->
                if (data.minAppVersion > BuildConfig.VERSION_CODE) {
                    // A minimum version above this build's VERSION_CODE opens the update screen
                    // and ends this page, so no module work starts.
                    log("appInit", "minAppVersion > VERSION_CODE")
                    // 强制更新
                    // 启动更新界面
                    startActivity(Intent(
                        this@LauncherScreenActivity,
                        UpdateActivity::class.java
                    ))
                    finish()
                } else {
                    // In this branch filtering always runs before checkHasModule. In the other
                    // callback it runs only when no module is present.
                    viewModel.filterInstallModule()
                    if (viewModel.checkHasModule()) {
                        // 初始化结束
                        finishingInit()
                    } else {
                        // 检查网络后安装模块
                        checkSDKNet()
                    }
                }
            }, {
                if (viewModel.checkHasModule()) {
                    // 初始化结束
                    finishingInit()
                } else {
                    viewModel.filterInstallModule()
                    // 检查网络后安装模块
                    checkSDKNet()
                }
            })
        }
    }

    /**
     * With no network only the network tip is shown. Otherwise the module install starts.
     */
    private fun checkSDKNet() {
        if (!isNetworkAvailable()) {
            FileUtil.showNetTips(this, true)
        } else {
            FileUtil.installModel(this)
        }
    }

    /**
     * 完成初始化
     * 跳转到主页面
     */
    private fun finishingInit() {
        // 初始化完成后，跳转到主页面
        startActivity(Intent(this, HomeActivity::class.java))
        // finish drops the launcher from the back stack, so Back from the home page does not
        // return here.
        finish()
    }
}

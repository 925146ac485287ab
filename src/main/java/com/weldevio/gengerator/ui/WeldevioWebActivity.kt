/*
 * Hosts a WebView that loads the "url" extra, with an optional "title" and "orderId" from the
 * intent. A non-blank orderId switches to checkout mode: the top bar is hidden, back presses are
 * ignored and the cache is bypassed. Otherwise, back steps through web history before closing. The
 * custom clients receive the activity and read title and orderId through the @JvmField fields.
 * onDestroy swaps in plain clients and destroys the WebView.
 */
package com.weldevio.gengerator.ui

import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient

import androidx.core.view.isGone

import unnamed.ActivityWebBinding
import unnamed.BaseBindingActivity
import unnamed.WeldevioWebChromeClient
import unnamed.WeldevioWebViewClient
import unnamed.WebSettingsApi27

class WeldevioWebActivity : BaseBindingActivity<ActivityWebBinding>() {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Assigned in onPreCreate; the !! there throws if the intent has no "url".
     */
    private lateinit var path : String
    /** Read by WeldevioWebViewClient: the title bar's text, and the order a checkout page pays. */
    @JvmField var title : String? = null
    @JvmField var orderId : String? = null

    override fun handleBackPressed() {
        // In checkout mode, back does nothing at all, neither web history nor finishing.
        if(!orderId.isNullOrBlank()) {
            return
        }
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        binding.webView.stopLoading()
        // Plain clients replace the custom ones before destroy, so late callbacks no longer reach
        // this activity.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun createBinding(): ActivityWebBinding = ActivityWebBinding.inflate(layoutInflater)

    override fun onPreCreate() {
        path = intent.getStringExtra("url")!!
        title = intent.getStringExtra("title")
        orderId = intent.getStringExtra("orderId")
    }

    override fun setupViews() {
        title?.let { binding.topMenuWeb.setTitle(it) }
        binding.topMenuWeb.setOnBackClickListener {
            finish()
        }
        // The top bar, and its back button, is hidden in the same case that blocks the system back
        // press.
        binding.topMenuWeb.isGone = !orderId.isNullOrBlank()

        val webSettings = binding.webView.settings
        // 启用 JavaScript 支持
        webSettings.javaScriptEnabled = true
        // 启用本地存储支持
        webSettings.domStorageEnabled = true
        // 支持页面缩放
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        // 自适应加载页面大小
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        // 设置 WebView Mixed Content 模式为 NEVER_ALLOW，不允许混合内容
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Ordinary pages may be served from cache, while a checkout page is always fetched from
        // the network.
        if(orderId.isNullOrBlank()) {
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }else{
            // 设置缓存模式为不使用缓存
            webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        }

        // API 27 及以上的额外设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WebSettingsApi27.configure(webSettings)
        }
        // Both clients get this activity and read its title and orderId.
        binding.webView.webViewClient = WeldevioWebViewClient(this)
        binding.webView.webChromeClient = WeldevioWebChromeClient(this)

        binding.webView.loadUrl(path)
    }
}

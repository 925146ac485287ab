package com.weldevio.gengerator

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityMainBinding
import unnamed.AppContainer
import unnamed.BaseBindingActivity
import unnamed.CheckoutViewModel
import unnamed.CommonContentFragment
import unnamed.Disposable
import unnamed.ImageLoaderImpl
import unnamed.ImageRequestBuilder
import unnamed.MainUiState
import unnamed.MessageViewModel
import unnamed.PlaceholderFragment
import unnamed.StatusDialog
import unnamed.setOnClick

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    private val taskViewModel: MessageViewModel by viewModels()
    private val creditsViewModel: CheckoutViewModel by viewModels()
    override fun showLogin() {
        super.showLogin()
        taskViewModel.refresh()
    }

    override fun setupViews() {
        binding.imageUserAva.setOnClick { startScreenWithAuth(PaymentInfoActivity::class.java) }
        binding.llCredit.setOnClick { startScreenWithAuth(CreditPurchaseActivity::class.java) }
        binding.tvTaskButton.setOnClick {

            startScreenWithAuth(ChooseContentActivity::class.java)
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                taskViewModel.uiState.collect { state ->
                    handleUiState(state)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                taskViewModel.networkState.collect {
                    // A null state is ignored. A non-null error replaces the ready text. An empty
                    // error clears the text without calling showError.
                    it?.let {
                        binding.progressTaskIng.isVisible = it.isRunning == true
                        if (it.isRunning == true) {
                            binding.tvTaskStatus.isVisible = true
                            binding.tvTaskStatus.text = "Running task ${it.runningTaskId}"
                            binding.tvTaskButton.isVisible = false
                            binding.imageTaskCompleted.isVisible = false
                        } else {
                            binding.tvTaskStatus.isVisible = true
                            binding.tvTaskStatus.text =
                                it.errorMesssage?.let { message -> message } ?: "Ready to create new content"
                            binding.tvTaskButton.isVisible = true
                        }

                        if (!it.errorMesssage.isNullOrEmpty()) {
                            showError(it.errorMesssage!!)
                        }
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                taskViewModel.loadNextPageFlow.collect {
                    it?.let {
                        // Every non-null emission asks for the next page.
                        taskViewModel.loadNextPage()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                taskViewModel.resetTabsFlow.collect {
                    clearFragments()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                creditsViewModel.purchaseSuccessFlow.collect {
                    // A completed purchase reloads account info so the credit count updates.
                    taskViewModel.loadAccountInfo()
                }
            }
        }
        taskViewModel.loadConfig()
        taskViewModel.refresh()
        taskViewModel.loadNextPage()
        checkAndVerifyPayments()
    }

    override fun onStatusChanged(bottomPadding: Int) {
        // The bottom inset goes to the nav view padding instead of the content margin.
        childContentView.layoutParams = (childContentView.layoutParams as FrameLayout.LayoutParams).apply {
            bottomMargin = 0
        }
        binding.navView.setPadding(
            binding.navView.paddingLeft,
            binding.navView.paddingTop,
            binding.navView.paddingRight,
            bottomPadding
        )
    }

    companion object {
        private const val DEFAULT_TAB = 0

        /**
         * Resets all tab state. It disposes pending image requests, then removes both the tracked
         * tab fragments and any CommonContentFragment the manager still holds that the map does
         * not.
         */
        fun MainActivity.clearFragments() {
            for (it in disposables) {
                it.dispose()
            }
            disposables.clear()
            // Committed with commitNowAllowingStateLoss so the removals are done before the map is
            // cleared below. A later selectTab then cannot find a stale fragment by its tag.
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.apply {
                tabFragments.values.forEach {
                    remove(it)
                }
                val allFragments = supportFragmentManager.fragments.filterIsInstance<CommonContentFragment>()

                val removeList = allFragments.filter { !tabFragments.values.contains(it) }
                for (lefoverFragment in removeList) {
                    remove(lefoverFragment)
                }

            }.commitNowAllowingStateLoss()
            tabFragments.clear()
            // -1 means no tab is shown, so the next selectTab proceeds for any index instead of
            // returning early.
            currentTab = -1
        }
    }


    private fun handleUiState(state: MainUiState) {
        state.error?.let { errorMessage ->
            showError(errorMessage)
        }
        if (state.gotoMain) {
            binding.tvTaskButton.isVisible = false
            binding.imageTaskCompleted.isVisible = true
        } else if (!state.isCheckingService) {
            // Shows the task button again 2500 ms later. Each state that is neither gotoMain nor
            // checking starts another such delay.
            lifecycleScope.launch {
                delay(2500L)
                binding.tvTaskButton.isVisible = true
                binding.imageTaskCompleted.isVisible = false
            }
        }
        imageNavTab(state.gotoMain)
        binding.tvCredits.text = "${state.currentCredits}"
    }

    private fun imageNavTab(goToMian: Boolean) {
        if (goToMian) {
            binding.navView.menu.clear()
            // Returning true marks the tapped item as selected.
            binding.navView.setOnItemSelectedListener {
                selectTab(it.itemId)
                return@setOnItemSelectedListener true
            }
            binding.navView.isVisible = true
        } else {
            binding.navView.isVisible = false
        }
    }

    /**
     * Lazy, so the loader is only created on the first image request.
     */
    val imageLoader = lazy { ImageLoaderImpl(this) }
    val disposables = mutableListOf<Disposable>()
    /**
     * A null or blank url, or any exception, falls back to backupResId immediately. Otherwise the
     * request is async and its Disposable is kept so clearFragments and onDestroy can cancel it.
     */
    fun loadImage(url: String?, backupResId: Int, callback: (Drawable) -> Unit) {
        try {

            if (!url.isNullOrBlank()) {
                val request = ImageRequestBuilder(this)
                    .data(url)
                    .error(backupResId)
                    .callback {
                        callback.invoke(it)
                    }
                    .build()
                disposables.add(imageLoader.value.enqueue(request))
            } else {
                val backupDrawable = ContextCompat.getDrawable(this, backupResId)
                callback.invoke(backupDrawable!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val backupDrawable = ContextCompat.getDrawable(this, backupResId)
            callback.invoke(backupDrawable!!)
        }
    }

    private var maxTabs = 3



    private val tabFragments = mutableMapOf<Int, CommonContentFragment>()
    private var currentTab = -1
    var statusDialog: StatusDialog? = null




    /**
     * reloadMessages runs on every call, even when the tab is already current. Lookup order is the
     * map, then the manager by tag "tab_fragment_N" (a fragment that survived recreation), then a
     * new fragment built from the tab list.
     */
    private fun selectTab(tabIndex: Int) {
        taskViewModel.reloadMessages()
        if (currentTab == tabIndex) return
        val transaction = supportFragmentManager.beginTransaction()
        val oldFrag = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
        // The placeholder is removed only when it is the fragment currently in the container.
        if (oldFrag is PlaceholderFragment) {
            transaction.remove(oldFrag)
        }
        if (currentTab != -1) {
            tabFragments[currentTab]?.let {
                transaction.hide(it)
            }
        }
        val tabItem = tabFragments[tabIndex]
        val fragmentTag = "tab_fragment_$tabIndex"

        val ff = supportFragmentManager.findFragmentByTag(fragmentTag)
        val foundFragment = (ff as? CommonContentFragment)
        if (tabItem != null) {
            transaction.show(tabItem)
        } else {
            if (foundFragment != null) {
                tabFragments[tabIndex] = foundFragment
                transaction.show((foundFragment))
            } else {
                // With no tab info at this index, it returns before commit. The pending hide and
                // remove are then dropped and currentTab keeps its old value.
                val tabInfo = taskViewModel.uiState.value.tabList?.getOrNull(tabIndex)?.item
                        ?: return
                val fragment = CommonContentFragment()
                val args = Bundle()
                args.putSerializable("tab_item", tabInfo)
                fragment.arguments = args
                tabFragments[tabIndex] = fragment
                transaction.add(R.id.nav_host_fragment_activity_main, fragment, fragmentTag)

            }
        }
        currentTab = tabIndex
        // Allows state loss so switching tabs after onSaveInstanceState does not throw. This
        // commit is asynchronous.
        transaction.commitAllowingStateLoss()


    }

    private var lastBackPressTime = 0L
    override fun handleBackPressed() {

        val currentTime = System.currentTimeMillis()
        // A second press within 2000 ms sends the task to the back rather than finishing. With
        // presses at 0 and 1500 ms the second one leaves; with presses at 0 and 2500 ms the second
        // only toasts again and restarts the window.
        if (currentTime - lastBackPressTime < 2000L) {
            moveTaskToBack(true)
            return
        }
        lastBackPressTime = currentTime
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start, so a recreated activity does not reload order history.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("isLoadTask", false)) {
                handleIntent(intent)
            } else {
                taskViewModel.run {
                    if (AppContainer.sessionManager.isLoggedIn()) {
                        viewModelScope.launch {
                            loadOrderHistory(null)
                        }
                    }
                }
            }
        }
    }

    private fun checkAndVerifyPayments() {
        if (AppContainer.sessionManager.isLoggedIn()) {
            taskViewModel.verifyUnverifiedPayments()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume when logged in.
        if (AppContainer.sessionManager.isLoggedIn()) taskViewModel.loadAccountInfo()
    }

    private var statusMessage: String? = null
    private var retryCount = 0 // Số lần retry
    private var pollCount = 0 // Số lần

    private fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra("isLoadTask", false)) {
            val orderId = intent.getStringExtra("orderId")
            taskViewModel.run {
                if (AppContainer.sessionManager.isLoggedIn()) {
                    viewModelScope.launch {
                        loadOrderHistory(orderId)
                    }
                }
            }


            // Extras are removed after use so the same Intent, kept through setIntent, is not
            // acted on twice.
            intent.removeExtra("isLoadTask")
        }

        // Xử lý tab từ intent mới
        val tabIndex = intent.getIntExtra("tabIndex", -1)
        if (tabIndex >= 0) {
            // selectTab returns Unit, so this block runs even when selectTab returned early. The
            // size check keeps getItem in range.
            selectTab(tabIndex).apply {
                val menu = binding.navView.menu
                if (menu.size() > tabIndex) {
                    binding.navView.selectedItemId = menu.getItem(tabIndex).itemId
                }
            }
            intent.removeExtra("tabIndex")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would still return the launch intent.
        setIntent(intent)
        // Xử lý lại intent mới
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        for (i in disposables) {
            i.dispose()
        }
        disposables.clear()
    }
}

/*
 * Runs the home screen: a header with avatar and credit balance, a bottom navigation built from
 * the view model's tab list, and one content fragment per tab that is kept and only shown or
 * hidden when tabs switch. setupViews wires the click handlers and starts collectors that stop
 * while the activity is stopped; it then requests config, a refresh, the next page and a payment
 * check. handleUiState turns each MainUiState into the header, the tabs and a pop-up. tabFragments
 * and currentTab (-1 for none) hold the tab state that clearFragments resets. Intent extras are
 * handled in onCreate (only when isLoadTask is set) and in onNewIntent, and each extra is removed
 * once used.
 */
package com.weldevio.gengerator

import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.Menu
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import com.weldevio.gengerator.ui.WeldevioProfileActivity
import kotlinx.coroutines.launch
import unnamed.ActivityMainBinding
import unnamed.SessionStore
import unnamed.BaseBindingActivity
import unnamed.CheckoutViewModel
import unnamed.CommonContentFragment
import unnamed.LifecycleCollectLambda
import unnamed.MainClickHandler
import unnamed.MainLifecycleCollector
import unnamed.MainTabItem
import unnamed.MainUiState
import unnamed.MessageViewModel
import unnamed.PlaceholderFragment
import unnamed.PurchaseListener
import unnamed.ResolvedPopupMessage
import unnamed.StatusDialog
import unnamed.SwitchedLambda
import unnamed.loadOrderHistory
import unnamed.setOnClick

class MainActivity : BaseBindingActivity<ActivityMainBinding>() {

    override fun createBinding(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)

    /**
     * viewModels() scopes both view models to this activity, so they outlive a configuration
     * change.
     */
    internal val taskViewModel: MessageViewModel by viewModels()
    internal val creditsViewModel: CheckoutViewModel by viewModels()
    /**
     * The task view model is refreshed after the base login flow has been started.
     */
    override fun showLogin() {
        super.showLogin()
        taskViewModel.refresh()
    }

    override fun setupViews() {
        binding.imageUserAva.setOnClick { startScreenWithAuth(WeldevioProfileActivity::class.java) }
        // The purchase dialog is no screen to start: it opens here, or the login first.
        binding.llCredit.setOnClick {
            // A guest tap goes to login instead of the handler.
            if (SessionStore.instance.isLoggedIn()) MainClickHandler(this, 1).invoke(it) else showLogin()
        }
        // The generation history, or the result when exactly one running order finished.
        binding.tvTaskButton.setOnClick {

            MainClickHandler(this, 2).invoke(it)
        }
        // uiState has a value, so each restart of this collector first delivers the current state.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                taskViewModel.uiState.collect { state ->
                    handleUiState(state)
                }
            }
        }
        // The running-task bar follows TaskStatusPoller's events (MainEventCollector), and the
        // home tabs follow the guest-account check's outcomes.
        lifecycleScope.launch { MainLifecycleCollector(this@MainActivity).collect() }
        lifecycleScope.launch { LifecycleCollectLambda(this@MainActivity).invoke() }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null emission is ignored; any non-null one fetches the next page.
                taskViewModel.loadNextPageFlow.collect {
                    it?.let {
                        taskViewModel.loadNextPage()
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emission drops every tab fragment and sets currentTab to -1, so the next
                // selectTab builds a fresh fragment.
                taskViewModel.resetTabsFlow.collect {
                    clearFragments()
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // After a purchase the account info is reloaded, which refreshes the credit
                // balance shown in the header.
                creditsViewModel.purchaseSuccessFlow.collect {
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
        // The cast needs a FrameLayout parent; the content's bottom margin is zeroed and the inset
        // becomes the nav view's bottom padding.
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
        const val DEFAULT_TAB = 0

        /**
         * An extension in the companion, so it reaches the activity's private members. It cancels
         * pending image loads, removes the tracked fragments and any untracked
         * CommonContentFragment in one synchronous commit, and then empties the map.
         */
        fun MainActivity.clearFragments() {
            for (it in disposables) {
                it.dispose()
            }
            disposables.clear()
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.apply {
                tabFragments.values.forEach {
                    remove(it)
                }
                val allFragments = supportFragmentManager.fragments.filterIsInstance<CommonContentFragment>()

                // These are fragments the fragment manager restored after recreation that the map
                // no longer knows.
                val removeList = allFragments.filter { !tabFragments.values.contains(it) }
                for (leftoverFragment in removeList) {
                    remove(leftoverFragment)
                }

            }.commitNowAllowingStateLoss()
            tabFragments.clear()
            // With -1, selectTab never takes its same-tab early return.
            currentTab = -1
        }
    }


    /**
     * Keeps each state emission from reloading an unchanged avatar URL.
     */
    private var shownAvatar: String? = null

    /**
     * The header (avatar and credits as the session store keeps them), the bottom navigation once
     * the layout gave tabs, and the pop-up message at the head of the queue. The running-task bar
     * follows MainEventCollector.
     */
    private fun handleUiState(state: MainUiState) {
        if (state.avaUrl != shownAvatar) {
            shownAvatar = state.avaUrl
            loadImage(state.avaUrl, R.drawable.weldevio_home_default_avatar) {
                binding.imageUserAva.setImageDrawable(it)
            }
        }
        // A null or empty tab list hides the navigation.
        showNavTabs(!state.tabList.isNullOrEmpty())
        val credits = state.balance ?: 0.0
        // A whole balance drops its decimals: 12.0 shows "12", 12.5 shows "12.5", and a null
        // balance shows "0".
        binding.tvCredits.text = if (credits % 1.0 == 0.0) "${credits.toLong()}" else "$credits"
        // This runs on every state that carries a message; showPopupMessage ignores it while a
        // dialog is open.
        state.currentPopupMessage?.let { showPopupMessage(it) }
    }

    private var shownTabs: List<MainTabItem>? = null

    private fun showNavTabs(hasTabs: Boolean) {
        if (hasTabs) {
            // Tabs come from the current state value; because the check is by identity, only a new
            // list object rebuilds the menu.
            val tabs = taskViewModel.uiState.value.tabList.orEmpty()
            // Filled once per tab list; the item id of tab N is N + 1.
            if (tabs === shownTabs) return
            shownTabs = tabs
            binding.navView.menu.clear()
            // A null tint keeps the drawables' own colours for checked and unchecked states.
            binding.navView.itemIconTintList = null
            tabs.forEachIndexed { index, tab ->
                binding.navView.menu.add(Menu.NONE, index + 1, index, tab.item.tabName).icon = tabIcon(tab)
            }
            binding.navView.setOnItemSelectedListener {
                // Converts the item id back to the tab index.
                selectTab(it.itemId - 1)
                return@setOnItemSelectedListener true
            }
            binding.navView.isVisible = true
            // currentTab 2 with three tabs selects id 3; currentTab -1 falls back to DEFAULT_TAB,
            // so id 1.
            binding.navView.selectedItemId = (if (currentTab in tabs.indices) currentTab else DEFAULT_TAB) + 1
        } else {
            binding.navView.isVisible = false
        }
    }

    private fun tabIcon(tab: MainTabItem) = StateListDrawable().apply {
        // StateListDrawable picks the first matching state, and the empty set matches anything, so
        // the checked state must be added first.
        addState(intArrayOf(android.R.attr.state_checked), ContextCompat.getDrawable(this@MainActivity, tab.selectedIconResId))
        addState(intArrayOf(), ContextCompat.getDrawable(this@MainActivity, tab.iconResId))
    }

    /** Shows the pop-up message; its button runs the message's action (SwitchedLambda 21). */
    private fun showPopupMessage(message: ResolvedPopupMessage) {
        // While statusDialog is set, further messages do not open a second dialog.
        if (statusDialog != null || isFinishing) return
        val close = PurchaseListener(this, 0)
        statusDialog = StatusDialog(this, message, close, SwitchedLambda(21, message, this)).also {
            // Back closes it as its close button does.
            it.setOnCancelListener { close() }
            it.show()
        }
    }

    /**
     * Lazy, so the loader is only fetched on the first image load.
     */
    val imageLoader = lazy { Coil.imageLoader(this) }
    /**
     * Holds every enqueued request so clearFragments and onDestroy can cancel them.
     */
    val disposables = mutableListOf<Disposable>()
    fun loadImage(url: String?, backupResId: Int, callback: (Drawable) -> Unit) {
        try {

            // A blank URL skips the loader and hands the fallback drawable over at once; a failed
            // load gets the error drawable if one exists.
            if (!url.isNullOrBlank()) {
                val request = ImageRequest.Builder(this)
                    .data(url)
                    .error(backupResId)
                    .target(
                        onSuccess = { callback.invoke(it) },
                        onError = { it?.let(callback) }
                    )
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

    @JvmField
    var taskBarAction = 3



    /**
     * Maps a tab index to its fragment, and each fragment is added with the tag tab_fragment_N.
     */
    private val tabFragments = mutableMapOf<Int, CommonContentFragment>()
    private var currentTab = -1
    var statusDialog: StatusDialog? = null




    internal fun selectTab(tabIndex: Int) {
        // Runs on every selection, even a reselect of the current tab, before the early return.
        taskViewModel.reloadMessages()
        if (currentTab == tabIndex) return
        val transaction = supportFragmentManager.beginTransaction()
        // A placeholder left in the container is removed, so tab fragments are its only content.
        val oldFrag = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)
        if (oldFrag is PlaceholderFragment) {
            transaction.remove(oldFrag)
        }
        if (currentTab != -1) {
            tabFragments[currentTab]?.let {
                transaction.hide(it)
            }
        }
        // A recreated activity gets back every tab's fragment that was added: all but this tab's are hidden.
        if (currentTab == -1) supportFragmentManager.fragments.filter { it is CommonContentFragment && it.tag != "tab_fragment_$tabIndex" }.forEach { transaction.hide(it) }
        val tabItem = tabFragments[tabIndex]
        val fragmentTag = "tab_fragment_$tabIndex"

        // The tag lookup finds a fragment restored after recreation that the map has lost.
        val foundFragment = supportFragmentManager.findFragmentByTag(fragmentTag) as? CommonContentFragment
        if (tabItem != null) {
            transaction.show(tabItem)
        } else {
            if (foundFragment != null) {
                tabFragments[tabIndex] = foundFragment
                transaction.show(foundFragment)
            } else {
                // Without tab info it returns before committing, so nothing changes and currentTab
                // stays as it was.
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
        // Commits asynchronously and is allowed even after the state has been saved.
        transaction.commitAllowingStateLoss()


    }

    private var lastBackPressTime = 0L
    override fun handleBackPressed() {

        val currentTime = System.currentTimeMillis()
        // Two presses within 2000 ms send the task to the background without finishing it: presses
        // at 0 and 1500 ms leave, while presses at 0 and 2500 ms show the toast again.
        if (currentTime - lastBackPressTime < 2000L) {
            moveTaskToBack(true)
            return
        }
        lastBackPressTime = currentTime
        Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, so a recreated activity does not handle the launch extras again.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra("isLoadTask", false)) {
                handleIntent(intent)
            } else {
                taskViewModel.run {
                    if (SessionStore.instance.isLoggedIn()) {
                        viewModelScope.launch {
                            loadOrderHistory(null)
                        }
                    }
                }
            }
        }
    }

    private fun checkAndVerifyPayments() {
        if (SessionStore.instance.isLoggedIn()) {
            taskViewModel.verifyUnverifiedPayments()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the account each time the screen returns to the foreground, when logged in.
        if (SessionStore.instance.isLoggedIn()) taskViewModel.loadAccountInfo()
    }

    @JvmField
    var finishedOrderId: String? = null
    @JvmField
    var unfinishedCount = 0 // unfinished tasks
    @JvmField
    var finishedCount = 0 // finished tasks

    private fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra("isLoadTask", false)) {
            val orderId = intent.getStringExtra("orderId")
            taskViewModel.run {
                if (SessionStore.instance.isLoggedIn()) {
                    viewModelScope.launch {
                        loadOrderHistory(orderId)
                    }
                }
            }


            // setIntent keeps this intent, so the extra is removed to stop it being handled twice.
            intent.removeExtra("isLoadTask")
        }

        // Xử lý tab từ intent mới
        val tabIndex = intent.getIntExtra("tabIndex", -1)
        // -1 is the default when the extra is absent.
        if (tabIndex >= 0) {
            selectTab(tabIndex).apply {
                val menu = binding.navView.menu
                // Item ids are index + 1, so the item at position tabIndex is the same tab that
                // was just selected.
                if (menu.size() > tabIndex) {
                    binding.navView.selectedItemId = menu.getItem(tabIndex).itemId
                }
            }
            intent.removeExtra("tabIndex")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Xử lý lại intent mới
        handleIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling pending loads stops callbacks from setting drawables on this activity's views
        // after it is destroyed.
        for (i in disposables) {
            i.dispose()
        }
        disposables.clear()
    }
}

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.weldevio.gengerator.net.response.GlobalMessageItem
import com.weldevio.gengerator.net.response.PushMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MessageViewModel : ViewModel() {
    
    val uiState = MutableStateFlow(MainUiState(null, 0.0, false, null, null, emptyList(), 0, false))
    val state = uiState.asStateFlow()
    

    /**
     * replay = 1 hands the latest event to every new collector, including one attached after
     * recreation.
     */
    val events = MutableSharedFlow<MainEvent>(replay = 1)
    val eventFlow = events.asSharedFlow()

    /** The unfinished orders that TaskStatusPoller polls, and how many of them finished. */
    val messages = mutableListOf<String>()
    internal var pageIndex = 0
    private var refreshJob: Job? = null
    internal var messageJob: Job? = null

    /** MainActivity reloads the layout on each of these, and drops its tab screens on a reset. */
    val loadNextPageFlow = MutableSharedFlow<Unit?>(extraBufferCapacity = 1)
    val resetTabsFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        reloadMessages()
        reloadMessages()
        viewModelScope.launch {
            saveDeviceAccount()
        }
        // retries the layout once the network comes back (the current state is skipped)
        viewModelScope.launch {
            ObserveDropLambda(this@MessageViewModel)()
        }
    }

    val items = ArrayList<Any>()

    fun reloadMessages() {
        // Cancelling the previous load means only the most recent call can set the popup queue.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch { loadAppMessages() }
    }

    fun loadNextPage() {
        viewModelScope.launch {
            val currentTabs = uiState.value.tabList
            // Does nothing while tabs are present and the last layout fetch did not fail.
            if (currentTabs == null || currentTabs.isEmpty() || uiState.value.isLayoutFetchFailed) {
                fetchLayoutInfo(this@MessageViewModel)
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            if (AppContainer2.instance.session().isLoggedIn()) {
                // The avatar and the balance as the session store keeps them.
                LoadUserAvatarCoroutine(this@MessageViewModel).loadUserAvatar()
            }
        }
    }

    /** 拉取 push + global 组合弹窗 */
    private suspend fun loadAppMessages() {
        // Push is fetched before global, one after the other, so push popups come first.
        val pushList = fetchPushMessages()
        val globalList = fetchGlobalMessages()
        val all = mergeMessages(pushList, globalList)
        // An empty result keeps any queue already shown. Otherwise the queue is replaced, not
        // appended to.
        if (all.isNotEmpty()) {
            // For [A, B, C], A is shown and [B, C] waits.
            uiState.value = uiState.value.copy(
                pendingPopupMessages   = all.drop(1),
                currentPopupMessage    = all.firstOrNull()
            )
        }
    }

    internal suspend fun fetchPushMessages(): List<PushMessage> {
        // Guests never receive push messages.
        if (!AppContainer2.instance.session().isLoggedIn()) return emptyList()
        return try {
            // Only code 1 counts as success. Any other code, a failure or an exception gives an
            // empty list.
            RepositoryProvider.accountRepository
                .getPushMessages(pageSize = 100, status = 0)
                .fold(
                    onSuccess = { resp ->
                        val (list, _, code) = resp
                        if (code == 1) list.orEmpty() else emptyList()
                    },
                    onFailure = { emptyList() }
                )
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }


    internal suspend fun fetchGlobalMessages(): List<GlobalMessageItem> = try {
        // Asks for a page of one global message per load.
        RepositoryProvider.toolRepository().getGlobalMessages(msgType = 1)
            .fold(
                onSuccess = { resp ->
                    val (list, _, code) = resp
                    if (code == 1) list.orEmpty() else emptyList()
                },
                onFailure = { emptyList() }
            )
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList()
    }

    internal fun mergeMessages(
        pushList: List<PushMessage>,
        globalList: List<GlobalMessageItem>
    ): List<ResolvedPopupMessage> {
        val pushMsgs = pushList.map { msg ->
            val jumpParams = msg.jumpParams?.let {
                // Malformed JSON gives null params, so the action falls back to 0 or an empty
                // link.
                try { Gson().fromJson(it, NotifJumpParams::class.java) } catch (e: Exception) { e.printStackTrace(); null }
            }
            // Push jump types: 1 category, 2 home, 3 template, 4 package link. Anything else maps
            // to NoJumpAction.
            val action: AtomicHelper = when (msg.jumpType) {
                1 -> OpenCategoryAction(jumpParams?.templateListType ?: 0)
                2 -> OpenHomeAction
                3 -> OpenTemplateAction(jumpParams?.orderNumber ?: 0)
                4 -> ToPackagePromotion(jumpParams?.packageLink.orEmpty())
                else -> NoJumpAction
            }
            ResolvedPopupMessage(
                id         = msg.id,
                title      = msg.title,
                content    = msg.content,
                imageUrl   = msg.imageUrl,
                source     = MessageSource.PUSH,
                jumpAction = action,
                jumpButtonText = jumpParams?.buttonText
            )
        }

        val globalMsgs = globalList.map { msg ->
            val jumpParams = msg.jumpParams?.let {
                try { Gson().fromJson(it, GlobalJumpParams::class.java) } catch (e: Exception) { e.printStackTrace(); null }
            }
            // Global codes differ from push codes. A null jumpType counts as 0 and maps to
            // NoJumpAction.
            val action: AtomicHelper = when (msg.jumpType ?: 0) {
                1 -> OpenHomeAction
                2 -> ToPackagePromotion(jumpParams?.link.orEmpty())
                else -> NoJumpAction
            }
            ResolvedPopupMessage(
                id         = msg.id,
                title      = msg.title,
                content    = msg.content,
                imageUrl   = msg.imageUrl,
                source     = MessageSource.GLOBAL,
                jumpAction = action,
                jumpButtonText = jumpParams?.buttonText
            )
        }

        // Push messages always come before global ones.
        return pushMsgs + globalMsgs
    }

    /** 当 popup 被关闭时，如果是 push 则调用已读接口，并从列表中移除 */
    fun dismissCurrent() {
        // No-op when no popup is showing.
        val currentMsg = uiState.value.currentPopupMessage ?: return
        // 如果是 push 消息，上报已读
        if (currentMsg.source == MessageSource.PUSH) {
            // The read report is fire-and-forget. If it fails, the popup still advances.
            viewModelScope.launch {
                runCatching {
                    RepositoryProvider.accountRepository.markMessageRead(currentMsg)
                }
            }
        }
        // 从 pending 列表头取下一条，或者设为 null
        val nextQueue = uiState.value.pendingPopupMessages
        // Advances at once, without waiting for the read report. [B, C] becomes B shown and [C]
        // waiting. An empty queue sets the popup to null.
        uiState.value = uiState.value.copy(
            currentPopupMessage    = nextQueue.firstOrNull(),
            pendingPopupMessages   = nextQueue.drop(1)
        )
    }

    /** Fetches the account info into the session store, then shows its avatar and balance. */
    fun loadAccountInfo() {
        viewModelScope.launch { unnamed.loadAccountInfo(this@MessageViewModel) }
    }

    /** The photo pick tutorials' images, kept for the generation screen. */
    fun loadConfig() {
        viewModelScope.launch { runCatching { fetchTutorialConfig() } }
    }

    /** Verifies with the server the purchases that billing still holds unconsumed. */
    fun verifyUnverifiedPayments() {
        viewModelScope.launch { VerifyPaymentsLambda(this@MessageViewModel)() }
    }

    /** MainActivityLifecycleCoroutine's redirect, which the home state never asks for. */
    fun consumeRedirectToLogin() = Unit

    /** Forgets the tabs, so MainActivity drops its tab screens and the layout is fetched again. */
    fun resetTabs() {
        uiState.value = uiState.value.copy(tabList = null)
        resetTabsFlow.tryEmit(Unit)
        loadNextPageFlow.tryEmit(Unit)
    }
}

/** 事件流 */
sealed interface MainEvent {
}

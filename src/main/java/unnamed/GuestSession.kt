package unnamed

import android.content.Context
import androidx.core.content.edit
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.weldevio.gengerator.net.repository.AuthRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Session object that requests the guest account from the backend and keeps track of
 * one polling coroutine, publishing the outcome through [events].
 */
object GuestSession {

    /* Helpers */

    internal val authRepository: AuthRepository = RepositoryProvider.authRepository()

    internal val gson: Gson = GsonBuilder().create()
    internal val prefsStore = AppContainer.Attribution
    internal val prefs get() = prefsStore
    internal val preferenceStore get() = prefsStore

    /* Coroutine Management */

    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var pollingJob: Job? = null

    /**
     * Serialises fetches so the active-job check and relaunchJob cannot interleave between
     * callers.
     */
    private val mutex = Mutex()

    /**
     * replay = 1 keeps the latest outcome, so a collector that subscribes after the fetch still
     * receives it.
     */
    private val _events = MutableSharedFlow<EventPayload>(replay = 1)
    val events: MutableSharedFlow<EventPayload> get() = _events
    val eventFlow: SharedFlow<EventPayload> = _events.asSharedFlow()


    /* Public API */

    /**
     * Reports whether AppsFlyer data is already stored, then initialises and starts the AppsFlyer SDK.
     */
    @JvmStatic
    fun initAppsFlyer(context: Context) {
        // 1. Проверяем наличие данных AppsFlyer

        val data = prefsStore.prefs.getString("appsflyer_data", null)
        val afid = prefsStore.getAppsFlyerId()

        var hasData = false
        // Data counts as present only when both the stored data and the id are non-blank.
        if (!data.isNullOrBlank() && afid.isNotBlank()) {
            hasData = true
        }

        Analytics.trackWithValues("a", if (hasData) "1" else "0")
        AppContainer.Attribution.refresh()

        // 2. Инициализация AppsFlyer
        Analytics.trackWithValues("attrs", "af")
        val af = AppsFlyerLib.getInstance()
        af.init("YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener(), context)
        af.start(context)
    }

    /**
     * Cancelling first keeps at most one poller alive in the scope.
     */
    private fun relaunchJob() {
        pollingJob?.cancel()
        pollingJob = scope.launch { GuestAccountPoller().poll(this) }
    }

    suspend fun fetchGuestAccount() {
        mutex.withLock {
            // A running poller already owns the request cycle, so a second fetch returns without
            // requesting.
            if (pollingJob?.isActive == true) return // Если уже выполняется, выходим
            try {
            Analytics.track("rv")
            authRepository.getGuestAccount(prefsStore.getAppsFlyerId(), prefsStore.session())
                .onSuccess { data ->
                    Analytics.trackWithValues("rs", data.hideMode.toString())

                    // Returns from fetchGuestAccount itself; once the flag is stored, no further
                    // events are emitted.
                    if (prefsStore.prefs.getBoolean("key_is_ad", false)) return

                    // The flag is written before event 1 is emitted, so collectors see it already
                    // set.
                    if (!data.needPolling) prefsStore.prefs.edit { putBoolean("key_is_ad", true) }
                        .also { _events.emit(EventPayload(1)) }
                    else {
                        // Polling is still required: restart the polling job
                        _events.emit(EventPayload(2))
                        if (!prefsStore.prefs.getBoolean("key_is_ad", false))
                            relaunchJob()
                    }
                }
                .onFailure { Analytics.track("rf") }
            } catch (e: CancellationException) {
                // Rethrown so cancelling the caller's coroutine is not swallowed by the generic
                // handler below.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** The attribution sync that AppsFlyer's callback starts: the guest-account check. */
    suspend fun syncAttribution() = fetchGuestAccount()

    /** Starts the guest-account check without waiting for it. */
    fun forceRefresh() {
        scope.launch { fetchGuestAccount() }
    }

    /** The check's first outcome, or null when none comes within 5 s. */
    suspend fun waitForSession(): EventPayload? = withTimeoutOrNull(5_000L) { awaitFirstSessionEvent() }

    suspend fun update() = fetchGuestAccount()
}

typealias AttributionManager = GuestSession

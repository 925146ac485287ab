/*
 * Loads startup info and tells the screen whether it may proceed or should offer an update.
 * Creating the model launches AdsInitLambda in viewModelScope. fetchBaseInfo records whether this
 * is a first login, calls safeLayout and then getBaseInfo, stores the returned links and the whole
 * info as JSON in the SessionStore preferences, and may start a periodic flush in EventRecorder.
 * state.ready becomes true on every outcome except a newer remote version. In that case an
 * UpdateVersionEvent is emitted on events and ready is left unchanged.
 */
package unnamed

import androidx.core.content.edit
import com.weldevio.gengerator.BuildConfig
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class BaseInfoViewModel : ViewModel() {

    private val mutableState = MutableStateFlow(BaseInfoState(false, false))
    val state: StateFlow<BaseInfoState> = mutableState.asStateFlow()

    /**
     * With no replay and no buffer, emit waits for the current collectors, and an event emitted
     * while nothing collects is dropped.
     */
    private val eventFlow = MutableSharedFlow<UpdateVersionEvent>()
    val events: SharedFlow<UpdateVersionEvent> = eventFlow.asSharedFlow()

    init {
        viewModelScope.launch {
            AdsInitLambda(this@BaseInfoViewModel).execute()
        }
    }

    internal suspend fun fetchBaseInfo() {
        val preferences = SessionStore.getInstance()
        // True when the session has never logged in, so the stored flag marks a first-time user.
        val isFirst = !SessionStore.getInstance().hasLoggedIn()
        preferences.prefs
            .edit { putBoolean("key_login_first", isFirst) }

        RepositoryProvider.getToolRepository().safeLayout()

        RepositoryProvider.getToolRepository().getBaseInfo()
            .onSuccess { baseInfo ->
                val (data, _, status) = baseInfo
                if (status == 1 && data != null) {
                    // Start reporting job if enabled
                    if (EventRecorder.job?.isActive != true && data.enableReport) {
                        EventRecorder.job = EventRecorder.scope.launch {
                            PeriodicCheck(30_000L) { EventRecorder.flushPending() }
                        }
                    }
                    val appPreferences = SessionStore.getInstance()
                    val prefs = appPreferences.prefs
                    prefs
                        .edit { putString("privacy_url", data.policies?.privacyUrl) }

                    prefs
                        .edit { putString("terms_url", data.policies?.userPolicyUrl) }

                    prefs
                        .edit { putString("faq_url", data.policies?.faqUrl) }

                    prefs
                        .edit { putString("key_base_emile", data.policies?.serviceEmail) }

                    prefs
                        .edit { putString("key_base_info", appPreferences.gson.toJson(data)) }
                    // Check version
                    val currentVersionStr = BuildConfig.VERSION_NAME
                    // mapNotNull drops parts that are not numbers, so "1.2.beta" compares as [1,
                    // 2].
                    val currentVersion = currentVersionStr.split(".").mapNotNull { it.toIntOrNull() }
                    val latestVersion = data.lastVersion.split(".").mapNotNull { it.toIntOrNull() }

                    // Missing parts count as 0, and the first differing part decides. Current 1.2
                    // against latest 1.2.1 reaches index 2 with 1 > 0 and emits the event. Current
                    // 1.10 against latest 1.9 stops at index 1 because 9 < 10. Equal versions run
                    // through every part.
                    val max = maxOf(currentVersion.size, latestVersion.size)
                    for (i in 0 until max) {
                        val cur = currentVersion.getOrElse(i) { 0 }
                        val latest = latestVersion.getOrElse(i) { 0 }
                        if (latest > cur) {
                            eventFlow.emit(UpdateVersionEvent(data))
                            // Leaves onSuccess before ready is set, so the screen waits on the
                            // update event rather than proceeding.
                            return@onSuccess
                        }
                        if (latest < cur) break // If latest < current, stop comparing
                    }
                    mutableState.update { it.copy(ready = true) }
                } else {
                    // A non-1 status or missing data still marks the state ready, so the screen is
                    // never left waiting.
                    mutableState.update { it.copy(ready = true) }
                }
            }
            .onFailure {
                // A failed request also marks the state ready.
                mutableState.update { it.copy(ready = true) }
            }
    }
}

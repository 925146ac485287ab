/*
 * Holds the generation screen's state in one StateFlow (template, selected images, chosen model
 * and duration, cost, balance) and exposes a shared flow for one-off UI events. Selection methods
 * copy the state with the new choice and then recompute the cost from the template's formulas,
 * which read that choice back from the state. Uploads run one file at a time: each fetches an
 * upload URL, hands the file to the upload repository, and is retried with growing delays. Balance
 * and purchase flags are read from SessionStore.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.weldevio.gengerator.WeldevioApplication
import com.weldevio.gengerator.net.repository.AIRepository
import com.weldevio.gengerator.net.repository.UploadFileRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GenerationViewModel(
    application: Application
) : AndroidViewModel(application) {

    private val aiRepository: AIRepository = RepositoryProvider.provideAiRepository()
    private val uploadRepository: UploadFileRepository = RepositoryProvider.uploadFileRepository.value

    // AI 任务状态
    private val _state = MutableStateFlow(
        AiStateModel(null, null, null, null, null, emptyList(), null, 1, 0.0, 0.0, false, null)
    )
    val state: StateFlow<AiStateModel> = _state.asStateFlow()
    /** The same state, for the helpers that update it. */
    val stateFlow: MutableStateFlow<AiStateModel> get() = _state

    // 全局事件
    val events = MutableSharedFlow<Any>()
    /**
     * Read-only view of events, for collectors; ErrorMessageEvent values are emitted here during
     * upload retries.
     */
    val eventsFlow: SharedFlow<Any> = events.asSharedFlow()


    /**
     * Files are uploaded in list order, and the first failure returns null, dropping any URLs
     * already collected. Each file logs its extension, index and "0" on success or "-1" on
     * failure. An empty list returns an empty list.
     */
    suspend fun uploadAll(context: Context, uris: List<Uri>): List<String>? {
        Analytics.logEvent("tmup")
        val results = mutableListOf<String>()
        for ((index, uri) in uris.withIndex()) {
            val result = uploadWithRetry(context, uri)
            val extension = getExtension(uri) ?: "jpg"
            if (result.isFailure) {
                Analytics.logEventWithParams("tmur", arrayOf(extension, index.toString(), "-1"))
                return null
            }
            Analytics.logEventWithParams("tmur", arrayOf(extension, index.toString(), "0"))
            results.add(result.getOrThrow())
        }
        return results
    }

    fun getExtension(uri: Uri): String? {
        val context = WeldevioApplication.instance
        // A type the resolver cannot name returns null, which callers turn into "jpg"; any other
        // unlisted MIME type also maps to "jpg".
        return when (context.contentResolver.getType(uri) ?: return null) {
            "image/png" -> "png"
            "image/jpeg" -> "jpg"
            "image/webp" -> "webp"
            "image/gif" -> "gif"
            else -> "jpg"
        }
    }

    /** Generate: the balance check, the uploads, createTask and the polling (ImageTaskSubmitCoroutine). */
    suspend fun submit(context: Context) = submitImageTask(context)

    /** After a purchase: the account is read again from the server and its balance taken up. */
    fun refresh() {
        // Both steps run in one coroutine, so the balance is read only after the account request
        // returns.
        viewModelScope.launch {
            RepositoryProvider.authRepository().getSafeAccountInfo()
            updateRechargeState()
        }
    }

    fun setItems(items: List<Uri>) {
        _state.update {
            it.copy(selectUri = items)
        }
    }

    /**
     * Starts from baseCost (unparseable gives 0) and applies each formula in list order. Order
     * matters: base 10 with "*" 2 then "+" 5 gives 25, but "+" 5 then "*" 2 gives 30.
     */
    fun calculateCost(): Double {
        // 计算消耗积分
        val template = _state.value.templateInfo ?: return 0.0

        // 从模板获取基础价格
        var cost = template.baseCost.toDoubleOrNull() ?: 0.0

        // 获取费用公式
        val costFormula = template.costFormula ?: return cost

        val valueTable = costFormula.valueTable ?: return cost


        // Looked up by each formula's paramName using the current mode and duration indexes; a
        // null lookup falls back to the formula's constant, and a formula with neither is skipped.
        val values = MultiCaseFunction1(
            _state.value.modeIndex,
            _state.value.durationSelect,
            valueTable,
            6
        )

        // 应用所有公式
        costFormula.formulas?.forEach { formula ->
            val value = (values(formula.paramName) as Double?) ?: (formula.constant ?: return@forEach)
            when (formula.operator) {
                "*" -> cost *= value
                "+" -> cost += value
                "-" -> cost -= value
                "/" -> if (value != 0.0) cost /= value
            }
        }

        // A negative total is floored, so 3 with "-" 5 gives 0.
        return cost.coerceAtLeast(0.0)
    }

    /**
     * True only for a positive tutorialType whose "guide_shown_<type>" flag is unset and whose
     * stored tutorial has images. The flag is only read here.
     */
    fun shouldShowTutorial(): Boolean {
        val tutorialType = _state.value.templateInfo?.tutorialType ?: 0

        if (tutorialType > 0) {
            val tutorialPreferences =
                SessionStore.getInstance()
            val preferences = tutorialPreferences.sharedPreferences
            if (!preferences.getBoolean("guide_shown_$tutorialType", false)) {
                val tutorialList =
                    tutorialPreferences.getTutorials()
                val currentTutorial =
                    tutorialList.firstOrNull { it.tutorialType == tutorialType }
                return !currentTutorial?.images.isNullOrEmpty()
            }
        }
        return false
    }

    fun selectModel(index: Int) {
        val modelOptions = _state.value.templateInfo?.params?.modelOptions
        // With no template or option list the state is left unchanged.
        val model = modelOptions?.get(index) ?: return

        _state.update {
            it.copy(
                modeIndex = index,
                modeSelect = model
            )
        }

        // Must come after the update above, since calculateCost reads modeIndex from the state.
        var cost = calculateCost()

        _state.update {
            it.copy(
                cost = cost
            )
        }
    }

    fun selectDuration(index: Int) {
        val durations = _state.value.templateInfo?.params?.durations ?: return

        _state.update {
            it.copy(
                duration = durations[index],
                durationSelect = index
            )
        }

        // Must follow the update above so calculateCost sees the new durationSelect.
        var cost = calculateCost()

        _state.update {
            it.copy(
                cost = cost
            )
        }
    }

    fun selectImage(index: Int) {
        val uris = _state.value.selectUri ?: return
        _state.update {
            it.copy(
                changeUri = uris[index]
            )
        }
    }


    /**
     * isPurchase is true once any positive recharge total is stored; the 0 default gives false.
     */
    fun updateRechargeState() {
        val balance =
            SessionStore.getInstance().loadBalance()
        val total =
            SessionStore.getInstance().sharedPreferences
                .getFloat("total_recharge", 0.0f)

        _state.update { currentState ->
            currentState.copy(
                userBalance = balance.toDouble(),
                isPurchase = total > 0
            )
        }
    }

    /**
     * Asks for an upload URL for the file's extension, and only status 1 proceeds to the actual
     * upload. Other statuses fail with the server message, and exceptions become failure results,
     * so uploadWithRetry can retry them.
     */
    private suspend fun uploadFile(context: Context, uri: Uri): Result<String> {
        try {
            val extension = getExtension(uri) ?: "jpg"
            val uploadResult = aiRepository.getUploadUrl(extension)
            if (uploadResult.isSuccess) {
                val (data, message, status) = uploadResult.getOrThrow()
                if (status == 1) {

                    val uploadUrl = data.uploadUrl
                    val getUrl = data.getUrl
                    return uploadRepository.uploadFile(context, uploadUrl, getUrl, uri)
                } else {

                    return Result.failure(Exception(message))
                }
            } else {

                uploadResult.exceptionOrNull()?.let {

                    it.message
                    return Result.failure(it)
                }
            }
            return Result.failure(Exception("Upload failed"))
        } catch (e: Exception) {

            e.message
            return Result.failure(e)
        }
    }

    /**
     * Up to six attempts: the first plus five retries, waiting 1000, 2000, 4000, 8000 and then
     * 16000 ms, since each delay doubles and is capped at 16000.
     */
    private suspend fun uploadWithRetry(context: Context, fileUri: Uri): Result<String> {
        val maxRetries = 5
        var currentDelay = 1000L

        var lastResult = uploadFile(context, fileUri)

        var attempt = 0
        while (attempt < maxRetries && lastResult.isFailure) {
            // The offline warning can fire at most once, before the fourth retry.
            if (attempt == 3 && !NetworkHolder.isConnected.value) {
                events.emit(ErrorMessageEvent("The current network is unavailable."))
            }
            attempt++
            delay(currentDelay)
            currentDelay = minOf(currentDelay * 2, 16000L)
            lastResult = uploadFile(context, fileUri)
        }
        return lastResult
    }
}

/*
 * Stands in for many platform and library callback interfaces at once: each override casts target
 * to the type that interface needs and forwards to it. Only execute, onNavigationItemSelected,
 * accept and onActivityResult read kind to choose a branch; the other overrides ignore it. Nothing
 * checks target before casting, so a target or kind that doesn't match the called interface throws
 * ClassCastException at the first cast. Kinds 20 and 22 and the default branch of execute wrap
 * their SQLite work in explicit transactions that commit only when every step succeeds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.net.Uri
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.CancellationSignal
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController
import androidx.fragment.app.Fragment
import androidx.fragment.app.SpecialEffectsController
import androidx.lifecycle.viewModelScope
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
import com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
import com.weldevio.gengerator.MainActivity
import com.weldevio.gengerator.R
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity
import com.weldevio.gengerator.ui.feedback.WeldevioFeedbackAddActivity
import java.util.function.BiFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory
import unnamed.LogEventDatabase.AppFunctions
import unnamed.LogEventDatabase.CleanUpTask
import unnamed.LogEventDatabase.CursorCallback
import unnamed.PurchaseDialogFragment as PaymentPage

/**
 * Shared callback whose behaviour for [target] is chosen by [kind].
 */
class SwitchingCallback(
    val target: Any,
    val kind: Int,
) : OnItemSelectedListener, CriticalWork, PairFunction, CacheWriter.ProgressListener, ProgressiveMediaExtractor.Factory,
    ActivityResultCallback<Any?>, TrackSelectionUtil.AdaptiveTrackSelectionFactory, SwipeRefreshLayout.OnRefreshListener,
    ReorderingBufferQueue.OutputConsumer, OnNavigationItemSelectedListener, ListenerSet.IterationFinishedEvent<Any?>, SuccessListener,
    CancellationSignal.OnCancelListener, Consumer<Any?>, DeferredAction, Interpolator, ResultHandler, EventListener.Factory {

    /**
     * items must be a List; every element is mapped through an ElementMapper built from the
     * transformer's converter and value, and mapAll's result is returned.
     */
    override fun apply(value: Any?, items: Any?): Any? {
        val transformer = target as ListTransformer
        val list = items as List<*>
        val converter = transformer.converter
        return ListTransforms.mapAll(list, ElementMapper(converter, value))
    }

    override fun consume(presentationTimeUs: Long, data: ParsableByteArray) {
        // Forwards the timestamp and payload to libraryMethod with target as the SeiReader.
        libraryMethod("lambda\$new\$0", target as SeiReader, presentationTimeUs, data)
    }

    /**
     * The container passed to cancel is read from the operation's fragment through libraryField;
     * if that field is null the ViewGroup cast fails.
     */
    override fun onCancel() {
        (target as SpecialEffectsController.Operation).let { it.cancel(libraryField(it.fragment, "mContainer", Fragment::class.java) as ViewGroup) }
    }

    /**
     * Kinds 20 and 21 expect target to be a LogEventDatabase and kind 22 an Uploader. Any other
     * kind expects a DataHolder whose payload is a LogEventDatabase and whose handler is an
     * WorkScheduler.
     */
    override fun execute(): Any? {
        when (kind) {
            20 -> {
                // Reads the dropped-event counts into a metrics snapshot
                val store = target as LogEventDatabase
                // A fresh holder and map are handed to CursorCallback along with the store; the
                // cursor result itself becomes the returned ClientMetrics.
                val holder = DataHolder()
                
                holder.window = null
                holder.payload = ArrayList<Any>()
                holder.handler = null
                holder.label = ""
                
                val map = HashMap<Any, Any>()
                
                val db = store.getDatabase()
                db.beginTransaction()
                // setTransactionSuccessful is reached only if reading and the ClientMetrics cast
                // succeed; otherwise endTransaction in finally rolls back and the exception
                // propagates.
                val metrics = try {
                    val snapshot = LogEventDatabase.readCursor(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorCallback(store, map, holder, 7)
                    ) as ClientMetrics
                    db.setTransactionSuccessful()
                    snapshot
                } finally {
                    db.endTransaction()
                }
                
                return metrics
            }
            21 -> {
                // Removes events older than the configured age
                val store = target as LogEventDatabase
                // The cutoff is now minus cleanUpAgeMs: with the clock at 1,000,000 ms and an age
                // of 600,000 ms it is 400,000 ms. CleanUpTask gets the cutoff and runs through
                // store.inTransaction, whose result is returned as the deleted count.
                val cutoff = store.clock.getTime() - store.config.cleanUpAgeMs
                val deleted = store.inTransaction(CleanUpTask(store, cutoff)) as Int
                return deleted
            }
            22 -> {
                // Clears dropped-event records and stamps the metrics upload time
                val job = target as Uploader
                val store = job.eventStore
                val db = store.getDatabase()
                
                // The delete and the timestamp update share one transaction, so if either
                // statement throws neither takes effect.
                db.beginTransaction()
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    
                    val currentTime = store.clock.getTime()
                    // currentTime is a Long written into the SQL text itself rather than bound as
                    // an argument.
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=$currentTime").execute()
                    
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                
                return null
            }
            else -> {
                // Schedules an upload for every context that still has events
                val holder = target as DataHolder
                val sqLiteDatabase = (holder.payload as LogEventDatabase).getDatabase()
                
                sqLiteDatabase.beginTransaction()
                val contexts = try {
                    // Joining on events keeps only contexts with at least one event, and distinct
                    // lists each context once however many events it has.
                    val rows = LogEventDatabase.readCursor(
                        sqLiteDatabase.rawQuery(
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        AppFunctions()
                    ) as List<*>
                    sqLiteDatabase.setTransactionSuccessful()
                    rows
                } finally {
                    sqLiteDatabase.endTransaction()
                }
                
                // Uploads are requested only after the transaction has ended, one per context row,
                // all with the same arguments 1 and false.
                for (context in contexts) {
                    (holder.handler as WorkScheduler).upload(context as TransportContext, 1, false)
                }
                
                return null
            }
        }
    }

    override fun createProgressiveMediaExtractor(
        playerId: PlayerId
    ): ProgressiveMediaExtractor {
        // A new adapter is built around the same factory on every call; playerId is not used.
        return BundledExtractorsAdapter(target as ExtractorsFactory)
    }

    override fun getInterpolation(input: Float): Float {
        // The easing description in target is parsed on every call; the input goes in as a double
        // and the result comes back as a float.
        return Easing.getInterpolator(target as String).get(input.toDouble()).toFloat()
    }

    override fun create(call: Call): EventListener {
        // asFactory yields a factory that returns this one listener, so every call shares it.
        return (target as EventListener).asFactory().create(call)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return libraryMethod("lambda\$createTrackSelections\$0", target as RandomTrackSelection.Factory, definition) as ExoTrackSelection
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Kind 0 treats menu item ids as one-based tab numbers, so an item with id 3 selects tab
        // index 2, and it always reports the item as handled.
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                val index = menuItem.itemId - 1
                activity.selectTab(index)
                return true
            }
        }
        // Every other kind leaves the choice to NavigationUI, whose result says whether a
        // destination matched.
        return NavigationUI.onNavDestinationSelected(menuItem, target as NavController)
    }

    /**
     * Raw flags are wrapped in Player.Events so each listener receives the player and its events
     * in one call.
     */
    override fun invoke(listener: Any, eventFlags: FlagSet) {
        (listener as Player.Listener).onEvents(target as SimpleBasePlayer, Player.Events(eventFlags))
    }

    override fun onProgress(bytesCached: Long, newBytesCached: Long, totalLength: Long) {
        libraryMethod("onProgress",
            target as ProgressiveDownloader,
            bytesCached,
            newBytesCached,
            totalLength
        )
    }

    override fun accept(value: Any) {
        // Kind 16 hands the cues to libraryMethod with the subtitle extractor; every other kind
        // passes them straight to a CueOutput.
        if (kind != 16) {
            val output = target as CueOutput
            val payload = value as CuesWithTiming
            output.onCues(payload)
        } else {
            libraryMethod("lambda\$parseAndWriteToOutput\$0", target as SubtitleExtractor, value as CuesWithTiming)
        }
    }

    override fun onRefresh() {
        val activity = target as WeldevioFundHistoryActivity
        val adapter = activity.getHistoryAdapter()
        // A swipe refresh reloads the fund history through the activity's adapter.
        adapter.refresh()
    }

    override fun onActivityResult(payload: Any?) {
        val id = kind
        when (id) {
            // Kind 8: a null uri means nothing was picked and the branch returns with no change.
            8 -> {
                val activity = target as WeldevioFeedbackAddActivity
                val uri = payload as Uri?
                if (uri != null) {
                    val resolver = activity.getContentResolver()
                    val flags = 1
                    // The grant is persisted so the picked content stays readable after this
                    // callback returns.
                    resolver.takePersistableUriPermission(uri, flags)
                    val position = activity.selectedPosition
                    // Upload starts only when a slot is selected; selectedPosition is then reset
                    // to -1, so a later pick without a new selection keeps the permission but
                    // uploads nothing.
                    if (position >= 0) {
                        val viewModel = activity.getViewModel()
                        val selected = activity.selectedPosition
                        viewModel.viewModelScope.launch(
                            block = ImageUploadTask(viewModel, selected, uri, activity, null) as suspend CoroutineScope.() -> Unit
                        )
                        activity.selectedPosition = -1
                    }
                }
                return
            }
            6 -> {
                val page = target as PaymentPage
                val activityResult = payload as ActivityResult
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; any other code does
                // nothing, and a RESULT_OK without data or an orderId also does nothing.
                if (activityResult.resultCode == -1) {
                    val resultData = activityResult.data
                    if (resultData != null) {
                        val orderId = resultData.getStringExtra("orderId")
                        if (orderId != null) {
                            val message = page.getString(R.string.confirming_payment_status)
                            // Progress is shown before ConfirmOrderTask is launched in the view
                            // model's scope with the order id.
                            page.showProgress(message)
                            val viewModel = page.getViewModel()
                            viewModel.viewModelScope.launch(
                                block = ConfirmOrderTask(viewModel, orderId, null) as suspend CoroutineScope.() -> Unit
                            )
                        }
                    }
                } else if (activityResult.resultCode == 0) {
                    val viewModel = page.getViewModel()
                    viewModel.viewModelScope.launch(
                        block = PaymentCanceledTask(viewModel, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            else -> {
                val request = target as PermissionRequest
                val boolPayload = payload as Boolean
                // The payload is the granted flag; whichever callback matches runs if it is set.
                if (boolPayload) {
                    val grantedCallback = request.onGranted
                    grantedCallback?.invoke()
                } else {
                    val deniedCallback = request.onDenied
                    deniedCallback?.invoke()
                }
                // Both callbacks are cleared after either one runs, so a repeated result for this
                // request invokes nothing.
                request.onGranted = null
                request.onDenied = null
            }
        }
    }

    /**
     * The stored function receives the task result as is.
     */
    override fun onSuccess(result: Any?) {
        (target as SignalStateCallback)(result)
    }
}

/**
 * Short Any?-typed names for library types used in this file.
 */
private typealias CriticalWork = SynchronizationGuard.CriticalSection<Any?>

private typealias PairFunction = BiFunction<Any?, Any?, Any?>

private typealias SuccessListener = OnSuccessListener<Any?>

private typealias SignalStateCallback = (Any?) -> Unit

/**
 * Expose the activity and dialog fields read by onRefresh and onActivityResult.
 */
private fun WeldevioFundHistoryActivity.getHistoryAdapter() = historyAdapter

private fun WeldevioFeedbackAddActivity.getViewModel() = viewModel

private fun PaymentPage.getViewModel() = viewModel

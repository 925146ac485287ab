/*
 * Defers one action to a Runnable. The constructor fixes a case number, a target and an optional
 * second value, and each run usually casts them to the types that case expects before acting. One
 * case finishes a scheduled job, one forwards an event to PlaybackController, and one builds a
 * Material date-picker error; the rest hand target and callback to library members through
 * libraryLambda or libraryMethod. DateWatcher and CalendarUtils give the date case access to
 * package-private Material classes, which are loaded by name with Class.forName. run returns
 * nothing, so results of library calls are dropped, and a mismatched callback or target usually
 * fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.location.Location
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.Timeline
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.CodecParameters
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.window.embedding.ExtensionEmbeddingBackend
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.util.Calendar
import com.weldevio.gengerator.R
import java.io.IOException
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext

/**
 * Runnable whose behaviour is selected by [caseIndex], applied to [target] and [callback].
 */
class CallbackRunner(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any,
    @JvmField val callback: Any?
) : Runnable {

    override fun run() {
        // Copying callback into a local val lets each branch's cast narrow its type for the rest
        // of that branch.
        val callback = this.callback
        // Cases appear out of numeric order, which when ignores. Unlisted numbers fall to else,
        // which passes a Consumer and a Location to LocationManagerCompat's getCurrentLocation
        // lambda.
        when (caseIndex) {

            28 -> {
                target as JobInfoSchedulerService
                callback as JobParameters

                // false tells JobScheduler not to reschedule the job.
                target.jobFinished(callback, false)
            }

            // Passes the continuation and the handler context to libraryLambda under
            // HandlerContext's scheduleResumeAfterDelay name.
            27 -> libraryLambda(HandlerContext::class.java, "scheduleResumeAfterDelay\$lambda\$1", target as CancellableContinuation<*>, callback as HandlerContext)

            // Cases 26 and 25 hand the violation to FragmentStrictMode lambdas, taking either a
            // String or the policy as the first argument.
            26 -> libraryLambda(FragmentStrictMode::class.java, "handlePolicyViolation\$lambda\$1", target as String, callback as Violation)

            25 -> libraryLambda(FragmentStrictMode::class.java, "handlePolicyViolation\$lambda\$0", target as FragmentStrictMode.Policy, callback as Violation)

            24 -> libraryLambda(ExtensionEmbeddingBackend.SplitListenerWrapper::class.java, "accept\$lambda\$1",
                target as ExtensionEmbeddingBackend.SplitListenerWrapper,
                callback as ArrayList<*>
            )

            // Cases 22 and 23 call DownloadHelper members by name through libraryMethod, which
            // here is given no owner class, unlike the libraryLambda calls.
            22 -> libraryMethod("lambda\$onMediaPreparationFailed\$3", target as DownloadHelper, callback as IOException)

            23 -> libraryMethod("lambda\$prepare\$1", target as DownloadHelper, callback as DownloadHelper.Callback)

            // Passes the queue and the Runnable to libraryLambda under DispatchQueue's
            // dispatchAndEnqueue name.
            21 -> libraryLambda(DispatchQueue::class.java, "dispatchAndEnqueue\$lambda\$2\$lambda\$1", target as DispatchQueue, callback as Runnable)

            20 -> {
                // Builds a three-line error on watcher.textInputLayout: the invalid-format message, the expected
                // pattern containing text, and an example.
                val watcher = DateWatcher(target)
                val text = callback as String
                val layout = watcher.textInputLayout
                val format = watcher.dateFormat
                val context = layout.context
                val invalidFormat = context.getString(R.string.mtrl_picker_invalid_format)
                val useFormat = context.getString(R.string.mtrl_picker_invalid_format_use)
                // Non-breaking spaces keep each format on one line.
                val useMessage = String.format(useFormat, text.replace(' ', '\u00a0'))
                val exampleFormat = context.getString(R.string.mtrl_picker_invalid_format_example)
                // The example is the current date formatted with watcher.dateFormat, with the same space
                // replacement applied.
                val example = format.format(Date(CalendarUtils.getCalendar().timeInMillis)).replace(' ', '\u00a0')
                layout.error = invalidFormat + "\n" + useMessage + "\n" + String.format(exampleFormat, example)
                // The invalid-date hook runs only after the error text has been set on the layout.
                watcher.onInvalidDate()
            }

            // Cases 13 to 6 and 19 to 14 pass a credential controller or a
            // CredentialManagerCallback, along with a response, exception or Ref holder, to
            // libraryLambda; each case names the owning class and lambda explicitly.
            13 -> libraryLambda(CredentialProviderController::class.java, "maybeReportErrorFromResultReceiver\$lambda\$0\$0", target as CredentialManagerCallback<*, *>, callback)

            12 -> libraryLambda(CredentialProviderBeginSignInController::class.java, "handleResponse\$lambda\$3\$0",
                target as CredentialProviderBeginSignInController,
                callback as Ref.ObjectRef<*>
            )

            11 -> libraryLambda(CredentialProviderBeginSignInController::class.java, "handleResponse\$lambda\$2\$0",
                target as CredentialProviderBeginSignInController,
                callback as GetCredentialResponse
            )

            10 -> libraryLambda(CredentialProviderBeginSignInController::class.java, "handleResponse\$lambda\$5\$0",
                target as CredentialProviderBeginSignInController,
                callback as GetCredentialUnknownException
            )

            9 -> libraryLambda(CreatePublicKeyCredentialController::class.java, "handleResponse\$lambda\$3\$0",
                target as CreatePublicKeyCredentialController,
                callback as CreateCredentialResponse
            )

            // Like case 13, case 8 takes a CredentialManagerCallback as target rather than a
            // controller.
            8 -> libraryLambda(CreatePublicKeyCredentialController::class.java, "invokePlayServices\$lambda\$2\$0\$0",
                target as CredentialManagerCallback<*, *>,
                callback as CreateCredentialException
            )

            7 -> libraryLambda(CreatePasswordCredentialController::class.java, "handleResponse\$lambda\$3\$0",
                target as CreatePasswordCredentialController,
                callback as CreateCredentialResponse
            )

            6 -> libraryLambda(CreateDigitalCredentialController::class.java, "handleResponse\$lambda\$4\$0",
                target as CreateDigitalCredentialController,
                callback as CreateCredentialResponse
            )

            19 -> libraryLambda(CredentialProviderGetSignInIntentController::class.java, "invokePlayServices\$lambda\$0\$0",
                target as CredentialProviderGetSignInIntentController,
                callback as GetCredentialUnsupportedException
            )

            18 -> libraryLambda(CredentialProviderGetSignInIntentController::class.java, "handleResponse\$lambda\$2\$0",
                target as CredentialProviderGetSignInIntentController,
                callback as GetCredentialResponse
            )

            17 -> libraryLambda(CredentialProviderGetSignInIntentController::class.java, "handleResponse\$lambda\$3\$0",
                target as CredentialProviderGetSignInIntentController,
                callback as Ref.ObjectRef<*>
            )

            16 -> libraryLambda(CredentialProviderGetSignInIntentController::class.java, "handleResponse\$lambda\$5\$0",
                target as CredentialProviderGetSignInIntentController,
                callback as GetCredentialUnknownException
            )

            15 -> libraryLambda(CredentialProviderCreatePublicKeyCredentialController::class.java, "handleResponse\$lambda\$4\$0",
                target as CredentialProviderCreatePublicKeyCredentialController,
                callback as CreateCredentialResponse
            )

            14 -> libraryLambda(CredentialProviderCreatePasswordController::class.java, "handleResponse\$lambda\$2\$0",
                target as CredentialProviderCreatePasswordController,
                callback as CreateCredentialResponse
            )

            // Cases 5 to 0 hand media and audio objects to library members, except case 1, which
            // calls PlaybackController.onEvent.
            5 -> libraryMethod("lambda\$updateStateAsync\$1",
                target as BackgroundThreadStateHandler<*>,
                callback as com.google.common.base.Function<*, *>
            )

            4 -> libraryMethod("lambda\$decoderReleased\$5",
                target as AudioRendererEventListener.EventDispatcher,
                callback as String
            )

            3 -> libraryMethod("lambda\$audioCodecParametersChanged\$13",
                target as AudioRendererEventListener.EventDispatcher,
                callback as CodecParameters
            )

            // The Context and the ConditionVariable go to AudioManagerCompat's getAudioManager
            // lambda.
            2 -> libraryLambda(AudioManagerCompat::class.java, "lambda\$getAudioManager\$0", target as Context, callback as ConditionVariable)

            1 -> (target as PlaybackController).onEvent(callback as PlaybackEvent)

            0 -> libraryMethod("lambda\$onChildSourceInfoRefreshed\$2", target as AdsMediaSource, callback as Timeline)

            else -> libraryLambda(LocationManagerCompat::class.java, "lambda\$getCurrentLocation\$0", target as Consumer<*>, callback as Location)
        }
    }
}

/**
 * Material's DateFormatTextWatcher, which is package-private: its text field [textInputLayout] and
 * date format [dateFormat] are read from its private fields, and [onInvalidDate] is its invalid-date
 * hook.
 */
private class DateWatcher(private val watcher: Any) {
    /**
     * Both properties are read once, when the wrapper is constructed, and cast straight to their
     * Material types.
     */
    val textInputLayout = libraryField(watcher, "textInputLayout", OWNER) as TextInputLayout
    val dateFormat = libraryField(watcher, "dateFormat", OWNER) as DateFormat
    /**
     * Calls the watcher's onInvalidDate each time it is invoked and returns its result.
     */
    fun onInvalidDate() = libraryMethod("onInvalidDate", watcher)

    companion object {
        // Loaded once, when the companion is first used; Class.forName throws
        // ClassNotFoundException if the class is absent, which makes DateWatcher construction
        // fail.
        val OWNER: Class<*> = Class.forName("com.google.android.material.datepicker.DateFormatTextWatcher")
    }
}

/** Material's UtcDates (package-private): today's calendar in UTC. */
private object CalendarUtils {
    /**
     * Looks the class up on every call and casts the result of getTodayCalendar to Calendar.
     */
    fun getCalendar() = libraryLambda(Class.forName("com.google.android.material.datepicker.UtcDates"), "getTodayCalendar") as Calendar
}

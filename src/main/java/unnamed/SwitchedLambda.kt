/*
 * Runs one of many small actions chosen by switchCase, with receiver and argument cast to the
 * types that case expects; a mismatched type throws ClassCastException. Cases 0 to 15 and 23 pass
 * a library class, a method name, the receiver and the argument to libraryLambda. Case 17 builds
 * an enum descriptor, 18 and 19 forward HTTP/2 events to the connection's listener, 20 decodes an
 * image with the platform ImageDecoder, and 16 creates a LegacyPagingSource. Cases 21 and 22 start
 * screens, and any other value builds an empty refresh event. The suppressions let internal
 * library members be referenced.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.DataSource
import androidx.paging.LoadStates
import androidx.paging.PagingData
import com.weldevio.gengerator.MainActivity
import com.weldevio.gengerator.net.response.TemplateInfo
import com.weldevio.gengerator.ui.WeldevioFundHistoryActivity
import com.weldevio.gengerator.ui.WeldevioWebActivity
import com.weldevio.gengerator.ui.template.AIGenActivity
import com.weldevio.gengerator.ui.template.MoreTemplateActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okio.BufferedSource
import okio.buffer
import androidx.paging.LegacyPagingSource
import androidx.paging.PageEvent
import androidx.paging.TransformablePage
import okhttp3.internal.http2.Settings
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.EnumDescriptor
import coil.decode.FrameDelayRewritingSource
import coil.decode.ImageDecoderDecoder
import coil.decode.ImageSource
import coil.request.Options
import java.io.File
import okio.ByteString.Companion.encodeUtf8

class SwitchedLambda(
    private val switchCase: Int,
    private val receiver: Any?,
    private val argument: Any?,
) : () -> Any? {
    /**
     * The value of the chosen branch is the result; the branches that start screens return Unit
     * explicitly.
     */
    override fun invoke(): Any? = when (switchCase) {
        17 -> {
            val serializer = receiver as EnumSerializer<Enum<*>>
            val s = argument as String
            // Descriptor element i takes the name of enum constant i, in array order, so the
            // descriptor's count equals the number of constants.
            val enumValues = libraryField(serializer, "values") as Array<out Enum<*>>
            EnumDescriptor(s, enumValues.size)
                .apply { enumValues.forEach { addElement(it.name) } }
        }

        18 ->
            (receiver as Http2Connection).listener.onStream(argument as Http2Stream)

        // The settings arrive wrapped in an ObjectRef, and the listener receives both the
        // connection and the settings that the ref holds.
        19 ->
            (receiver as Http2Connection).let { it.listener.onSettings(it, (argument as Ref.ObjectRef<*>).element as Settings) }

        20 -> {
            val holder = receiver as ImageDecoderDecoder
            // The flag is handed to DecoderHeaderListener together with the decoder ref.
            val decodedFlag = argument as Ref.BooleanRef
            // The ref starts empty, and the finally block closes a decoder only if one was stored
            // in it.
            val imageDecoder = Ref.ObjectRef<ImageDecoder>()
            var source: ImageSource = holder.source
            val header: BufferedSource = source.openSource()
            // rangeEquals compares the leading bytes against each signature at offset 0, buffering
            // them without consuming them.
            val isGIF =
                header.rangeEquals(0, GifHeaders.GIF_89A) || header.rangeEquals(0, GifHeaders.GIF_87A)
            if (isGIF) {
                // For a GIF, the bytes are re-read through FrameDelayRewritingSource, and the
                // result replaces source, so the decoder reads the wrapped stream.
                val buffered = FrameDelayRewritingSource(source.openSource()).buffer()
                val context = holder.options.context
                // The new source gets the context's cache directory and no metadata.
                source = GifResultSource(buffered, ContextCallback(context, 1), null)
            }
            // The finally block runs even if decoding throws. It closes whichever source is
            // current at that point, which is the replacement for a GIF.
            try {
                ImageDecoder.decodeDrawable(
                    holder.createDecoderSource(source),
                    DecoderHeaderListener(imageDecoder, holder, decodedFlag)
                )
            } finally {
                imageDecoder.element?.close()

                source.close()
            }
        }

        // A new DataSource is created from the factory each time this case runs.
        16 ->
            LegacyPagingSource(receiver as CoroutineDispatcher, (argument as DataSource.Factory<Any, Any>).create())

        21 -> {
            val activity = argument as MainActivity
            val action = receiver as ResolvedPopupMessage
            // NoJumpAction starts no screen, but the popup is still cleared and consumed below.
            when (val source = action.jumpAction) {
                is NoJumpAction -> Unit
                is OpenTemplateAction -> {
                    val id = source.id
                    val intent = Intent(activity, WeldevioFundHistoryActivity::class.java)
                    // The template id is sent under "id"; the purchase dialog's click handler
                    // sends -1 under the same key.
                    intent.putExtra("id", id)
                    activity.startActivity(intent)
                }

                is ToPackagePromotion -> {
                    val url = source.link
                    val intent = Intent(activity, WeldevioWebActivity::class.java)
                    intent.putExtra("url", url)
                    // Casting null to String? selects the String overload of putExtra, because a
                    // bare null would match several overloads.
                    intent.putExtra("title", null as String?)
                    activity.startActivity(intent)
                }
                is OpenHomeAction -> {
                    Analytics.record("pch", "0")
                    val dialog =
                        PurchaseDialogFragment().also {
                            // DialogClickHandler invokes this listener when a click happens while
                            // logged out.
                            it.onPurchaseDismissed = PurchaseListener(activity, 2)
                        }
                    dialog.show(activity.supportFragmentManager, "PurchaseDialog")
                }
                is OpenCategoryAction -> {
                    // The category screen receives a one-element list holding this id.
                    val ids = arrayListOf(source.id)
                    val categoryName = "More"
                    val activity1 = activity
                    val intent = Intent(activity1, MoreTemplateActivity::class.java).apply {
                        putIntegerArrayListExtra("ids", ids)
                        putExtra("title", categoryName)
                    }
                    activity1.startActivity(intent)
                }
            }
            // The statusDialog reference is cleared and the current task dismissed only if no
            // branch above threw, for example from startActivity.
            activity.statusDialog = null
            activity.taskViewModel.dismissCurrent()
            Unit
        }

        // In cases 0 to 15, the argument's cast decides which parameter type the named method
        // receives.
        0 ->
            libraryLambda(CreateDigitalCredentialController::class.java, "handleResponse\$lambda\$3",
                receiver as CreateDigitalCredentialController,
                argument as CreateCredentialException
            )

        1 ->
            libraryLambda(CreateDigitalCredentialController::class.java, "handleResponse\$lambda\$4",
                receiver as CreateDigitalCredentialController,
                argument as CreateCredentialResponse
            )

        2 ->
            libraryLambda(CreatePasswordCredentialController::class.java, "handleResponse\$lambda\$3",
                receiver as CreatePasswordCredentialController,
                argument as CreateCredentialResponse
            )

        3 ->
            libraryLambda(CreatePasswordCredentialController::class.java, "handleResponse\$lambda\$4",
                receiver as CreatePasswordCredentialController,
                argument as CreateCredentialException
            )

        4 ->
            libraryLambda(CreatePublicKeyCredentialController::class.java, "handleResponse\$lambda\$3",
                receiver as CreatePublicKeyCredentialController,
                argument as CreateCredentialResponse
            )

        5 ->
            libraryLambda(CreatePublicKeyCredentialController::class.java, "handleResponse\$lambda\$4",
                receiver as CreatePublicKeyCredentialController,
                argument as CreateCredentialException
            )

        6 ->
            libraryLambda(CredentialProviderBeginSignInController::class.java, "handleResponse\$lambda\$2",
                receiver as CredentialProviderBeginSignInController,
                argument as GetCredentialResponse
            )

        // Here the argument is a Ref.ObjectRef rather than a response or exception, as in case 13.
        7 ->
            libraryLambda(CredentialProviderBeginSignInController::class.java, "handleResponse\$lambda\$3",
                receiver as CredentialProviderBeginSignInController,
                argument as Ref.ObjectRef<*>
            )

        8 ->
            libraryLambda(CredentialProviderBeginSignInController::class.java, "handleResponse\$lambda\$5",
                receiver as CredentialProviderBeginSignInController,
                argument as GetCredentialUnknownException
            )

        9 ->
            libraryLambda(CredentialProviderCreatePasswordController::class.java, "handleResponse\$lambda\$1",
                receiver as CredentialProviderCreatePasswordController,
                argument as CreateCredentialException
            )

        10 ->
            libraryLambda(CredentialProviderCreatePasswordController::class.java, "handleResponse\$lambda\$2",
                receiver as CredentialProviderCreatePasswordController,
                argument as CreateCredentialResponse
            )

        11 ->
            libraryLambda(CredentialProviderCreatePublicKeyCredentialController::class.java, "handleResponse\$lambda\$4",
                receiver as CredentialProviderCreatePublicKeyCredentialController,
                argument as CreateCredentialResponse
            )

        12 ->
            libraryLambda(CredentialProviderGetSignInIntentController::class.java, "handleResponse\$lambda\$2",
                receiver as CredentialProviderGetSignInIntentController,
                argument as GetCredentialResponse
            )

        13 ->
            libraryLambda(CredentialProviderGetSignInIntentController::class.java, "handleResponse\$lambda\$3",
                receiver as CredentialProviderGetSignInIntentController,
                argument as Ref.ObjectRef<*>
            )

        14 ->
            libraryLambda(CredentialProviderGetSignInIntentController::class.java, "handleResponse\$lambda\$5",
                receiver as CredentialProviderGetSignInIntentController,
                argument as GetCredentialUnknownException
            )

        15 ->
            libraryLambda(CredentialProviderGetSignInIntentController::class.java, "invokePlayServices\$lambda\$0",
                receiver as CredentialProviderGetSignInIntentController,
                argument as GetCredentialUnsupportedException
            )

        22 -> {
            val activity = receiver as Context
            val item = argument as TemplateInfo
            val intent = Intent(activity, AIGenActivity::class.java)
            intent.putExtra("template_data", item)
            // An empty list is sent, so the screen receives a present but empty "urls" extra
            // rather than none.
            intent.putStringArrayListExtra("urls", ArrayList(emptyList<String>()))
            activity.startActivity(intent)
            Unit
        }
        // The navigator state is the receiver and the back-stack entry is the argument.
        23 ->
            libraryLambda(NavController.NavControllerNavigatorState::class.java, "markTransitionComplete\$lambda\$1",
                receiver as NavController.NavControllerNavigatorState,
                argument as NavBackStackEntry
            )
        else -> emptyRefresh(
            receiver as LoadStates,
            argument as LoadStates
        )
    }
}

/** The page event that an empty PagingData starts with: one empty page under the given load states. */
private fun emptyRefresh(source: LoadStates, mediator: LoadStates?) =
    PageEvent.Insert.Refresh(listOf(TransformablePage(0, emptyList<Any>())), 0, 0, source, mediator)

/*
 * coil-gif's ImageDecoderDecoder keeps its source and options private and makes the platform
 * decoder's source privately (toImageDecoderSource); case 20 reaches them under these names.
 */
private val ImageDecoderDecoder.source get() = libraryField(this, "source") as ImageSource
private val ImageDecoderDecoder.options get() = libraryField(this, "options") as Options
/**
 * The private toImageDecoderSource method is reached by name through libraryMethod, with the given
 * source as its argument.
 */
private fun ImageDecoderDecoder.createDecoderSource(source: ImageSource) =
    libraryMethod("toImageDecoderSource", this, source) as ImageDecoder.Source
/**
 * This opens the source through ImageSource.source(); case 20 calls it once to check the header
 * and again for GIF wrapping.
 */
private fun ImageSource.openSource(): BufferedSource = source()

/** The two GIF signatures that coil-gif looks for at the start of a source. */
private object GifHeaders {
    // All the characters are ASCII, so encodeUtf8 gives the exact six signature bytes.
    val GIF_87A = "GIF87a".encodeUtf8()
    val GIF_89A = "GIF89a".encodeUtf8()
}

/** Coil's source over buffered bytes, with the cache directory from [cacheDirectory] (as ImageSource(source, context) makes it). */
private fun GifResultSource(source: BufferedSource, cacheDirectory: () -> File, metadata: ImageSource.Metadata?) =
    ImageSource(source, cacheDirectory(), metadata)

/** The context's cache directory, made if missing (Coil's safeCacheDir). */
private fun ContextCallback(context: Context, kind: Int): () -> File = { context.cacheDir.apply { mkdirs() } }

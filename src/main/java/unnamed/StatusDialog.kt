/*
 * Shows one of two dialogs, chosen by which constructor built it. One is a non-cancelable
 * generating screen with purchase and view-later buttons; the other is a notification popup filled
 * from a ResolvedPopupMessage, with an optional remote picture. Each constructor sets mode and
 * stores its arguments in the shared data and action fields. onCreate then inflates that mode's
 * layout, checks every required child view, builds binding from them and attaches click handlers.
 * Images are loaded with Coil: a local drawable in the generating screen, and the popup's image
 * URL in the notification while a loading icon animates.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.weldevio.gengerator.R
import com.weldevio.gengerator.ui.template.AIGenActivity

/**
 * Both constructors pass the platform Theme_Dialog style to BaseDialog, so the two modes share the
 * same window theme.
 */
class StatusDialog : BaseDialog {

    /**
     * Assigned only in onCreate, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: StatusDialogBinding

    /**
     * 0 for the dialog built from an AIGenActivity, 1 for the notification popup. onCreate treats
     * any value other than 0 as the popup.
     */
    val mode: Int
    /**
     * Holds the purchase ActivityAction in mode 0 and the ResolvedPopupMessage in mode 1, so any
     * reader must check mode before casting it.
     */
    val data: Any?
    val primaryAction: (() -> Any?)?
    val secondaryAction: (() -> Any?)?

    constructor(
        activity: AIGenActivity,
        onPurchaseClick: ActivityAction,
        onViewLaterClick: ActivityAction,
        onCloseClick: ActivityAction
    ) : super(activity, android.R.style.Theme_Dialog) {
        mode = 0
        data = onPurchaseClick
        primaryAction = onViewLaterClick
        secondaryAction = onCloseClick
    }

    /**
     * Both callbacks are nullable here, so primaryAction and secondaryAction may be null in mode
     * 1. In mode 0 they always hold the supplied actions.
     */
    constructor(
        context: Context,
        popupMessage: ResolvedPopupMessage,
        onPrimaryClick: PurchaseListener?,
        onDismiss: SwitchedLambda?
    ) : super(context, android.R.style.Theme_Dialog) {
        mode = 1
        data = popupMessage
        primaryAction = onPrimaryClick
        secondaryAction = onDismiss
    }

    /**
     * Loading hides the main view and shows the title text; not loading does the reverse. Each
     * call sets both views, so repeated calls with the same flag leave them unchanged.
     */
    fun setLoading(loading: Boolean) {
        (binding.mainView as ConstraintLayout).visibility =
            if (loading) View.GONE else View.VISIBLE
        (binding.titleText as AppCompatTextView).visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    /** Turns the loading image until the picture has loaded or failed (DialogActionHandler 1, 2). */
    fun animateToCircle() = startLoadingAnimation()

    /**
     * Each branch inflates its layout, builds binding, wires its handlers and returns early.
     * Falling out of the lookup chain in either branch reaches Failures.fail with the id of the
     * view that was not found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                super.onCreate(savedInstanceState)
                // Inflating with a null parent and attachToRoot false gives a detached root;
                // setContentView below then places it in the dialog window.
                val view = layoutInflater.inflate(R.layout.dialog_ai_gen_generating_layout, null, false)
                // Each required child view is looked up in turn; the last id tried is reported when one is missing
                var missingId = R.id.btnPurchase
                val btnPurchase = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnPurchase)
                if (btnPurchase != null) {
                    missingId = R.id.btnViewLater
                    val btnViewLater = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnViewLater)
                    if (btnViewLater != null) {
                        missingId = R.id.conPurchase
                        val conPurchase = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.conPurchase)
                        if (conPurchase != null) {
                            missingId = R.id.imageGenerating
                            val imageGenerating =
                                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageGenerating)
                            if (imageGenerating != null) {
                                missingId = R.id.imageGeneratingClose
                                val imageGeneratingClose =
                                    ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageGeneratingClose)
                                if (imageGeneratingClose != null) {
                                    missingId = R.id.tvTakingTooLong
                                    val tvTakingTooLong =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTakingTooLong)
                                    if (tvTakingTooLong != null) {
                                        missingId = R.id.tvTooLong
                                        // tvTooLong must be present for the layout to be accepted,
                                        // but it is not passed into the binding.
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTooLong) != null) {
                                            val root = view as ConstraintLayout
                                            // The binding takes seven views in a fixed order. The
                                            // notification branch fills the same slots with
                                            // different views, so slot types depend on mode.
                                            binding = StatusDialogBinding(
                                                root, btnPurchase, btnViewLater, conPurchase,
                                                imageGenerating, imageGeneratingClose, tvTakingTooLong
                                            )
                                            setContentView(root)
                                            // Back presses and taps outside the window leave this
                                            // dialog open, so closing depends on the click
                                            // handlers attached below.
                                            setCancelable(false)
                                            setCanceledOnTouchOutside(false)

                                            (binding.iconImage as AppCompatImageView)
                                                .setOnClickListener(GeneratingDialogClickListener(this, 0))

                                            (binding.bodyText as AppCompatTextView)
                                                .safeClick(GeneratingDialogAction(this, 0))

                                            (binding.button as MaterialButton)
                                                .safeClick(GeneratingDialogAction(this, 1))

                                            // Show the animated loading drawable
                                            val loadingImage =
                                                binding.mainImage as AppCompatImageView
                                            // enqueue returns at once; Coil loads the drawable
                                            // resource in the background and sets it on the image
                                            // view when done.
                                            val loader = Coil.imageLoader(loadingImage.context)
                                            val request = ImageRequest.Builder(loadingImage.context)
                                            request.data(R.drawable.weldevio_generation_loading)
                                            request.target(loadingImage)
                                            loader.enqueue(request.build())
                                            // Returning here skips the failure call below, which
                                            // runs only when one of the lookups above came back
                                            // null.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, when btnPurchase and btnViewLater are found but conPurchase is not,
                // missingId is R.id.conPurchase. getResourceName turns it into the
                // package:type/entry form for the message.
                Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // The cast holds because the mode 1 constructor stores a ResolvedPopupMessage in
                // data. A dialog built with mode 0 never reaches this branch.
                val popupMessage = data as ResolvedPopupMessage
                super.onCreate(savedInstanceState)
                val view = layoutInflater.inflate(R.layout.dialog_notification_layout, null, false)
                // Each required child view is looked up in turn; the last id tried is reported when one is missing
                var missingId = R.id.btnClick
                val btnClick = ViewBindings.findChildViewById<MaterialButton>(view, R.id.btnClick)
                if (btnClick != null) {
                    missingId = R.id.image
                    val image = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.image)
                    if (image != null) {
                        missingId = R.id.imageClose
                        val imageClose = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imageClose)
                        if (imageClose != null) {
                            missingId = R.id.iv_loading
                            val ivLoading = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_loading)
                            if (ivLoading != null) {
                                missingId = R.id.llTitle
                                // llTitle and scrollContent must exist for the layout to pass the
                                // checks, but neither is kept in the binding.
                                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llTitle) != null) {
                                    missingId = R.id.scrollContent
                                    if (ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollContent) != null) {
                                        missingId = R.id.tvContent
                                        val tvContent =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvContent)
                                        if (tvContent != null) {
                                            missingId = R.id.tvTitle
                                            val tvTitle =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                                            if (tvTitle != null) {
                                                // The layout root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                val root = view as ConstraintLayout
                                                binding = StatusDialogBinding(
                                                    root, tvContent, btnClick, image,
                                                    imageClose, ivLoading, tvTitle
                                                )
                                                // Unlike mode 0, no setCancelable call is made here,
                                                // so the dialog keeps its default cancel behaviour.
                                                setContentView(root)

                                                (binding.mainImage as AppCompatImageView)
                                                    .safeClick(DialogActionHandler(this, 0))
                                                (binding.titleText as AppCompatTextView)
                                                    .text = popupMessage.title ?: "Notification"
                                                (binding.bodyText as AppCompatTextView)
                                                    .text = popupMessage.content

                                                (binding.button as MaterialButton)
                                                    .text = popupMessage.jumpButtonText ?: "OK"

                                                // A null title falls back to Notification and a null
                                                // button text to OK, while the content is shown as
                                                // given, even when null.
                                                val imageUrl = popupMessage.imageUrl
                                                // A null, empty or whitespace-only URL skips this
                                                // block. The picture and loading icon then keep the
                                                // visibility set in the layout, and no request is
                                                // made.
                                                if (!imageUrl.isNullOrBlank()) {
                                                    (binding.mainView as ShapeableImageView)
                                                        .scaleType = ImageView.ScaleType.CENTER_CROP
                                                    (binding.mainView as ShapeableImageView)
                                                        .visibility = View.VISIBLE
                                                    (binding.iconImage as AppCompatImageView)
                                                        .visibility = View.VISIBLE

                                                    // loadingView is pointed at the icon image just
                                                    // before the loading animation starts, so that
                                                    // animation runs on the icon shown next to the
                                                    // picture.
                                                    loadingView =
                                                        binding.iconImage as AppCompatImageView
                                                    animateToCircle()

                                                    val dialogContext = context
                                                    // The request targets this object instead of the
                                                    // view directly; it holds the image view and the
                                                    // handlers built with 1 and 2.
                                                    val target = ActivityItemBinding(
                                                        5,
                                                        null,
                                                        binding.mainView as ShapeableImageView,
                                                        DialogActionHandler(this, 1),
                                                        DialogActionHandler(this, 2)
                                                    )
                                                    val loader = Coil.imageLoader(dialogContext)
                                                    val request = ImageRequest.Builder(dialogContext)
                                                    request.data(imageUrl)
                                                    request.target(target)
                                                    // enqueue returns immediately, so the button handler
                                                    // below is attached before the picture arrives.
                                                    loader.enqueue(request.build())
                                                }

                                                (binding.button as MaterialButton)
                                                    .safeClick(DialogActionHandler(this, 3))
                                                // This return is reached whether or not an image URL
                                                // was present, since only the image block is
                                                // conditional.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same reporting as the first branch. If image is missing after btnClick was
                // found, missingId is R.id.image when the failure is reported.
                Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}

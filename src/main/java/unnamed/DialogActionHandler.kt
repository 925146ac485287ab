package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.imageview.ShapeableImageView

/**
 * Click and image-state handler used by StatusDialog:
 *   type 0 → runs the primary action and dismisses the dialog
 *   type 1 → image loaded (hides the loading image, clears animation)
 *   type 2 → image failed (FIT_CENTER scale, sets failure icon)
 *   other  → runs the secondary action and dismisses the dialog
 *
 * invoke() switches on the stored type.
 */
class DialogActionHandler(
    val dialog: StatusDialog, val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        val type = type
        dialog.run {
            when (type) {
                0 -> {
                    (arg as View)
                    (dialog.primaryAction as PurchaseListener).invoke()
                    dialog.dismiss()
                }
                1 -> {
                    // For types 0 and 1, arg must be non-null. A null arg fails the cast before
                    // any view is touched.
                    arg as Drawable
                    (dialog.binding.image as AppCompatImageView).visibility = View.GONE
                    dialog.loadingView?.clearAnimation()
                }
                2 -> {
                    // On failure the drawable may be null. The cast only checks its type and the
                    // value is unused.
                    arg as Drawable?
                    (dialog.binding.shapeImage as ShapeableImageView).scaleType = ImageView.ScaleType.FIT_CENTER
                    (dialog.binding.shapeImage as ShapeableImageView).setImageResource(com.weldevio.gengerator.R.drawable.weldevio_loading_failed_icon)
                    (dialog.binding.image as AppCompatImageView).visibility = View.GONE
                    // loadingView may be null, in which case no animation is cleared.
                    dialog.loadingView?.clearAnimation()
                }

                else -> {
                    (arg as View)
                    (dialog.secondaryAction as SwitchedLambda).invoke()
                    // Any type other than 0, 1 or 2 runs the secondary action and then dismisses.
                    dialog.dismiss()
                }
            }
        }
    }
}

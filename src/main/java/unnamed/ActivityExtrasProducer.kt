/*
 * Supplies CreationExtras for view model creation, preferring a custom producer and otherwise the
 * activity's defaults.
 */
package unnamed

import androidx.lifecycle.viewmodel.CreationExtras
import com.weldevio.gengerator.MainActivity

/** 提供 ViewModel 的 CreationExtras，没有自定义来源时使用 Activity 的默认值。 */
class ActivityExtrasProducer(private val activity: MainActivity) :
    Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras?)? = null

    override fun invoke(): CreationExtras {
        // A null producer or a null result both fall back to the defaults.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}

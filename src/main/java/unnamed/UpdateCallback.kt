package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.weldevio.gengerator.net.response.BaseInfoData

/** The update dialog's action: opens the download link that base info gave. */
class UpdateCallback(private val activity: Activity, private val info: BaseInfoData) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.downloadLink)))
    }
}

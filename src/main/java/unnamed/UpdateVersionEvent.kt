/*
 * Carries base info data for an update prompt, and its toString uses the ShowUpdateVersion label.
 */
package unnamed

import com.weldevio.gengerator.net.response.BaseInfoData

data class UpdateVersionEvent(
    val data: BaseInfoData,
) {
    override fun toString(): String = "ShowUpdateVersion(data=$data)"
}

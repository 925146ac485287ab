package unnamed

import com.weldevio.gengerator.net.response.DeviceHistoryItem

/** The account list's remove action: hands the removed account to the activity's removeHistoryDevice. */
class RemoveDeviceLambda(private val remove: (DeviceHistoryItem) -> Unit) : (DeviceHistoryItem) -> Unit {
    override fun invoke(item: DeviceHistoryItem) = remove(item)
}

package unnamed

import com.weldevio.gengerator.net.response.ComplaintStatusData
import com.weldevio.gengerator.net.response.ComplaintType
import com.weldevio.gengerator.net.response.HistoryItem

/**
 * The result screen's state: the order shown, the complaint entry (feedbackEnabled while a
 * complaint can still be made), and which rating button is highlighted.
 */
data class ResultUiState(
    @JvmField val historyItem: HistoryItem?,
    @JvmField val feedbackEnabled: Boolean,
    @JvmField val firstHighlight: Boolean,
    @JvmField val secondHighlight: Boolean,
    @JvmField val complaintTypes: List<ComplaintType>?,
    @JvmField val complaintStatus: ComplaintStatusData?,
    @JvmField val isLoading: Boolean = false,
    @JvmField val isFinished: Boolean = false,
    @JvmField val isCheckCooldown: Boolean = false,
)

/*
 * Passes a PagingData of history items to the generation activity's history adapter through
 * submitData, suspending for as long as that call does.
 */
package unnamed

import androidx.paging.PagingData
import com.weldevio.gengerator.net.response.HistoryItem
import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity

internal suspend fun SubmitPagingDataLambda(
  bitmap: WeldevioGenerationActivity,
  paging: PagingData<HistoryItem>
) {
  val template = bitmap.historyAdapter()
  val templatePagingAdapter = template
  templatePagingAdapter.submitData(paging)
}

package unnamed

import androidx.paging.PagingData
import com.weldevio.gengerator.ui.template.WeldevioGenerationActivity

private suspend fun SubmitPagingDataLambda(
  bitmap: WeldevioGenerationActivity,
  paging: PagingData<TemplateItem>
) {
  val template = bitmap.getViewModel()
  val templatePagingAdapter = template
  // Each new PagingData replaces the previous one passed to submitData.
  templatePagingAdapter.submitData(paging)
}

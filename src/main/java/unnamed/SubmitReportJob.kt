/*
 * Submits the report text to the customer service repository with type 2 and the current template
 * id, then reports the outcome through the view model's events.
 */
package unnamed

import com.weldevio.gengerator.net.repository.CustomerServiceRepository
import kotlinx.coroutines.delay

class SubmitReportJob(
    private val viewModel: GenerationViewModel,
    private val report: String
) {
    suspend operator fun invoke() {
        val repository: CustomerServiceRepository = RepositoryProvider.customerServiceRepository()
        // With no template info the module becomes the string null, because toString is called on
        // a nullable id.
        val module = viewModel.stateFlow.value.templateInfo?.templateId.toString()
        val result = repository.submitReport(2, module, report)
        if (result.isSuccess) {
            val (_, msg, code) = result.getOrThrow()
            // Any server code other than 1 is shown as an error message and ends the job here.
            if (code != 1) {
                viewModel.events.emit(ErrorMessageEvent(msg)); return
            }
            // On success a dialog is shown for three seconds and then hidden.
            viewModel.events.emit(DialogVisibilityEvent(true))
            delay(3000)
            viewModel.events.emit(DialogVisibilityEvent(false))
        }
        // A report that did not reach the server is told as an error.
        result.exceptionOrNull()?.let { viewModel.events.emit(ErrorMessageEvent(it.message ?: "Report failed")) }
    }
}

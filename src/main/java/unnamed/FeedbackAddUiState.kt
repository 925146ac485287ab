/*
 * Snapshot of the feedback form; hasInputContent is true only when input holds non-blank text.
 */
package unnamed

data class FeedbackAddUiState(
    val selectType: Int,
    val input: String,
    val files: List<android.net.Uri>,
    val types: List<FeedbackType>,

    ) {
    val hasInputContent: Boolean = !input.isNullOrBlank()
}

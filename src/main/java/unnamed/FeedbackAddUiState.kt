package unnamed

data class FeedbackAddUiState(
    val selectType: Int,
    val inputContent: String?,
    val selectUri: List<android.net.Uri>?,
    val types: List<String>?,

    ) {
    /**
     * Computed once at construction; null, empty and whitespace-only input all count as no
     * content.
     */
    val hasInputContent: Boolean = !inputContent.isNullOrBlank()
}

package unnamed

/**
 * Data class: equals and copy compare list and isShow by value; list may be null.
 */
public data class ContentUiState(
    public val list: List<*>?,
    public val isShow: Boolean
)

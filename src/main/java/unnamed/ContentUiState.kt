/*
 * Holds an optional template list together with a show flag.
 */
package unnamed

import com.weldevio.gengerator.net.response.MainTemplateList

public data class ContentUiState(
    public val list: List<MainTemplateList>?,
    public val isShow: Boolean
)

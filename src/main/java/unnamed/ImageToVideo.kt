/*
 * A result UI event that pairs a TemplateInfo with a list of strings.
 */
package unnamed

import com.weldevio.gengerator.net.response.TemplateInfo

data class ImageToVideo(
    @JvmField val templateInfo: TemplateInfo,
    @JvmField val list: List<String>,
) : ResultUiEvent()

/*
 * Carries a nullable list of items and a flag for showing them.
 */
package unnamed

data class MoreTemplateUiData(val list: List<Any?>?, val isShow: Boolean)

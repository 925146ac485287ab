/*
 * Holds a feedback type's code, display name and whether it is selected.
 */
package unnamed

data class FeedbackType(
    val type: Int,
    val name: String,
    val isSelected: Boolean
) {
    /**
     * The text spells the class as FeedBackType, unlike the data-class default.
     */
    override fun toString(): String {
        return "FeedBackType(type=${type}, name=${name}, isSelected=${isSelected})"
    }
}

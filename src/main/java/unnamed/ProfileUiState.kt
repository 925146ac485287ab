/*
 * Immutable profile state: credits default to null, login to false, message count to zero.
 */
package unnamed

data class ProfileUiState(
    val userCredits: Double? = null,
    val isLogin: Boolean = false,
    val messageCount: Int = 0
)

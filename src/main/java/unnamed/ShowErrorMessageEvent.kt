/*
 * A result event that carries an error message string for the UI.
 */
package unnamed

data class ShowErrorMessageEvent(@JvmField val message: String) : ResultUiEvent()

/*
 * Failure outcome of ResultState that carries its error as a plain string.
 */
package unnamed

data class Failure(val error: String) : ResultState()

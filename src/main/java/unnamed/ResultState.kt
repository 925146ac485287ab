package unnamed

/**
 * What saving one downloaded file gave: SaveSuccess, SaveSkipped (already in the gallery) or
 * Failure.
 */
sealed class ResultState

object SaveSuccess : ResultState()

object SaveSkipped : ResultState()

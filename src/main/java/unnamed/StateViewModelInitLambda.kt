package unnamed

/**
 * The result view model's start-up work: it loads the complaint types.
 */
class StateViewModelInitLambda(private val viewModel: StateViewModel) {
    suspend fun execute() {
        ComplaintConfigLoader(viewModel).load()
    }
}

/*
 * Fetches account info through the auth repository, then refreshes the message view model.
 */
package unnamed

suspend fun loadAccountInfo(viewModel: MessageViewModel) {
    RepositoryProvider.authRepository().getSafeAccountInfo()
    viewModel.refresh()
}

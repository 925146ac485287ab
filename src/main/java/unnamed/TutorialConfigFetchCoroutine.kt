/*
 * Asks the customer service repository for its tutorial config and ignores the returned value.
 */
package unnamed

suspend fun fetchTutorialConfig() {
        RepositoryProvider.customerService().safeTutorialConfig()
    }

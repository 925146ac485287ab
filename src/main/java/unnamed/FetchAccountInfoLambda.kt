/*
 * Requests account info from the auth repository and discards the result.
 */
package unnamed

class FetchAccountInfoLambda {
    suspend operator fun invoke() {
        RepositoryProvider.authRepository().getSafeAccountInfo()
    }
}

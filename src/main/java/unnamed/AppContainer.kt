package unnamed

/**
 * A keyed value holder (WeldevioApplication's billing setup passes AppContainer(17) as its
 * pending-purchases setting), and, in its companion, the session accessors its callers use.
 */
class AppContainer(@JvmField val kind: Int) {

    companion object {
        val instance: AppContainer2 get() = AppContainer2.getInstance()
        val sessionManager: AppContainer2 get() = AppContainer2.getInstance()

        /** The attribution values that AppsFlyer's callback stored. */
        val session = Attribution

        fun toolRepository() = RepositoryProvider.toolRepository()
        fun authRepository() = RepositoryProvider.authRepository()
        fun customerServiceRepository() = RepositoryProvider.customerServiceRepository()
    }

    object Attribution {
        fun prefs() = this
        fun id(): String = AppContainer2.getInstance().getAppsFlyerId()
        fun session(): String? = AppContainer2.getInstance().preferences.getString("appsflyer_data", null)
    }
}

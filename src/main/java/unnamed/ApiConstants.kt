package unnamed

/** The policy pages' addresses, as the server's base info gave them (stored by BaseInfoViewModel). */
object ApiConstants {
    val TERMS_SERVICE: String
        get() = SessionStore.getInstance().preferences.getString("terms_url", null).orEmpty()
    val PRIVACY_PROTECTION: String
        get() = SessionStore.getInstance().preferences.getString("privacy_url", null).orEmpty()
}

package unnamed

/** The companion hands on the session store's attribution values. */
class OuterContentBinding {
    companion object {
        @JvmStatic
        fun getInstance() = AppContainer.Attribution
    }
}

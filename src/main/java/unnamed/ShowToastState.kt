package unnamed

data class ShowToastState(val message: String) : AbstractState() {
    /**
     * Prints "ToastMessage" without the 3 suffix.
     */
    override fun toString(): String {
        return "ToastMessage(message=$message)"
    }
}

package unnamed

data class ShowToastState(val message: String) : AbstractState() {
    /**
     * Prints "ToastMessage" as the class name.
     */
    override fun toString(): String {
        return "ToastMessage(message=$message)"
    }
}

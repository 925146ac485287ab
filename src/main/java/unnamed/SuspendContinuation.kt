package unnamed

class SuspendContinuation(private val recorder: EventRecorder) : suspend () -> Any? {

    /**
     * Sends the event with a null argument and returns its result.
     */
    override suspend fun invoke(): Any? {
        return recorder.sendEvent(null)
    }
}

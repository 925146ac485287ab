package unnamed

class SuspendContinuation(private val recorder: EventRecorder, private val params: String) : suspend () -> Any? {

    /**
     * Sends the events in params and returns the result.
     */
    override suspend fun invoke(): Any? {
        return recorder.sendEvent(params)
    }
}

package unnamed

// The shared flow never completes, so this only ends when the coroutine is cancelled.
suspend fun collectMainFlow(activity: com.weldevio.gengerator.MainActivity) {
    // Each event is handed to a MainEventCollector wrapping this activity.
    // Returns only through cancellation, so launch it in a lifecycle-bound scope.
    activity.taskViewModel.events.collect(MainEventCollector(activity, 0))
}

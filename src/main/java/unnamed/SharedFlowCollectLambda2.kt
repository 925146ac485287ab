package unnamed

class SharedFlowCollectLambda2(private val fragment: CommonContentFragment) {
    suspend fun invoke() {
        // The cast throws if the fragment's view model is not a StateViewModel2.
        val vm = fragment.viewModel as StateViewModel2
        vm.state.collect(UiEventCollector(fragment, 0))
    }
}

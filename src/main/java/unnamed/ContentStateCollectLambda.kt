package unnamed

class ContentStateCollectLambda(private val fragment: CommonContentFragment) {
    suspend fun invoke() {
        // The cast throws if the fragment's view model is not a ContentViewModel.
        val vm = fragment.viewModel as ContentViewModel
        vm.state.collect(UiEventCollector(fragment, 0))
    }
}

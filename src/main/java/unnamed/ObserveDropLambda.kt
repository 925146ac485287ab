/*
 * Collects NetworkHolder.state into UiEventCollector case 1, skipping the first emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.drop

class ObserveDropLambda(private val viewModel: MessageViewModel) {
    suspend operator fun invoke() {
        NetworkHolder.state
            .drop(1)
            .collect(UiEventCollector(viewModel, 1))
    }
}

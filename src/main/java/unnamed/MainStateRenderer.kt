package unnamed

import com.weldevio.gengerator.MainActivity

/** Shows MainActivity's purchase state: a finished checkout reads the account (the credits) again. */
class MainStateRenderer(activity: MainActivity, state: PurchaseUiState) {
    init {
        if (state.checkoutSuccess) activity.taskViewModel.loadAccountInfo()
    }
}

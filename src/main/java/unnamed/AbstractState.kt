package unnamed

/** The base of the screen states ToastMessage3 and ShowLoadingState, as they declare it. */
abstract class AbstractState

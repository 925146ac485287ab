package unnamed

/** The base of the screen states ShowToastState and ShowLoadingState, as they declare it. */
abstract class AbstractState

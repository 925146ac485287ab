package unnamed

/** Where a pop-up message came from: only push messages are marked read on the server. */
enum class MessageSource { PUSH, GLOBAL }

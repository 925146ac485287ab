package unnamed

/**
 * The value of each ASCII character as a digit: 0-9 for '0'-'9', 10-35 for letters of either
 * case, and -1 for anything else (Guava's ASCII digit table).
 */
object DigitTable {
    @JvmField
    val values = ByteArray(128)

    // Filled in a loop: the ByteArray(size) { } form compiles here to a class initializer that the
    // JVM verifier rejects.
    init {
        for (code in 0 until 128) {
            values[code] = when (code.toChar()) {
                in '0'..'9' -> (code - '0'.code).toByte()
                in 'A'..'Z' -> (code - 'A'.code + 10).toByte()
                in 'a'..'z' -> (code - 'a'.code + 10).toByte()
                else -> -1
            }
        }
    }
}

package unnamed

/**
 * The value of each ASCII character as a digit: 0-9 for '0'-'9', 10-35 for letters of either
 * case, and -1 for anything else (Guava's ASCII digit table).
 */
object DigitTable {
    @JvmField
    val values = ByteArray(128) { code ->
        when (code.toChar()) {
            in '0'..'9' -> (code - '0'.code).toByte()
            in 'A'..'Z' -> (code - 'A'.code + 10).toByte()
            in 'a'..'z' -> (code - 'a'.code + 10).toByte()
            else -> -1
        }
    }
}

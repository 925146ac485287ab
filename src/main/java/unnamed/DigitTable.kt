package unnamed

/** Each ASCII character's digit value (0-9, then a-z and A-Z as 10-35), or -1, as CommonUtils2.parseIntOrNull reads it. */
object DigitTable {
    @JvmField
    val values = ByteArray(128)

    init {
        for (c in 0 until 128) {
            values[c] = Character.digit(c, 36).toByte()
        }
    }
}

/*
 * Holds one log record that can pass through Java serialization. Equals, hashCode and toString
 * each cover all seven fields, so two entries match only when every field agrees, including the
 * nullable extra and request.
 */
package unnamed

import java.io.Serializable

class LogEntry(
    val id: String,
    val timestamp: Long,
    val message: String,
    val extra: String?,
    /** A crash's entry keeps the defaults; AppLogger's d/w/e give their own level and tag. */
    val level: String = "ERROR",
    val tag: String = "GlobalException",
    val request: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogEntry) return false
        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (level != other.level) return false
        if (tag != other.tag) return false
        if (message != other.message) return false
        if (request != other.request) return false
        return extra == other.extra
    }

    /**
     * Combines the fields in the same order equals checks them, multiplying by 31 at each step. A
     * null request or extra contributes 0, which matches equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (timestamp.hashCode())
        result = result * 31 + level.hashCode()
        result = result * 31 + tag.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + (request?.hashCode() ?: 0)
        return result * 31 + (extra?.hashCode() ?: 0)
    }

    /**
     * Lists the fields in that same order and prints null for a missing request or extra.
     */
    override fun toString(): String {
        return "LogEntry(id=" +
            id +
            ", timestamp=" +
            timestamp +
            ", level=" +
            level +
            ", tag=" +
            tag +
            ", message=" +
            message +
            ", request=" +
            request +
            ", extra=" +
            extra +
            ")"
    }
}

package unnamed

import java.util.Locale

object ViewExtensions {
    /** A credit amount with thousands separators, e.g. 12500 as "12,500". */
    @JvmStatic
    fun formatAmount(amount: Long): String = String.format(Locale.US, "%,d", amount)
}

/*
 * Carries a promotion link; two instances are equal, and share a hash code, exactly when their
 * links are equal.
 */
package unnamed

data class ToPackagePromotion(val link: String) : AtomicHelper() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToPackagePromotion) return false
            return link == other.link
        }

        override fun hashCode() = link.hashCode()
    }

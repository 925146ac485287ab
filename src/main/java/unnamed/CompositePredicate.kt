package unnamed

/** Passes a value only when every one of [predicates] passes it (a filtered set's filters joined). */
class CompositePredicate(private val predicates: List<ObjectPredicate>) : ObjectPredicate {
    override fun apply(o: Any?): Boolean = predicates.all { it.apply(o) }
}

package unnamed

/** Passes a value when every one of its predicates passes it (Guava's and-predicate). */
class CompositePredicate(private val components: List<ObjectPredicate>) : ObjectPredicate {
    override fun apply(o: Any?): Boolean = components.all { it.apply(o) }
}

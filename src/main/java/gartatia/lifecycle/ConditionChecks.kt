/*
 * Predicates over a collection of Activatable items, exposed as companion values, that test
 * whether all, any or none report isActive().
 */
package gartatia.lifecycle

class ConditionChecks {

    object AllPredicate : (Collection<Activatable>) -> Boolean {

        override fun invoke(c: Collection<Activatable>): Boolean {
            // True for an empty collection, as Kotlin's all is.
            return c.all { it.isActive() }
        }
    }

    object AnyPredicate : (Collection<Activatable>) -> Boolean {

        override fun invoke(c: Collection<Activatable>): Boolean {
            // An empty collection gives false.
            return c.any { it.isActive() }
        }
    }

    object NonePredicate : (Collection<Activatable>) -> Boolean {

        override fun invoke(c: Collection<Activatable>): Boolean {
            // An empty collection gives true.
            return c.none { it.isActive() }
        }
    }

    companion object {

        val allPredicate: (Collection<Activatable>) -> Boolean = AllPredicate

        val anyPredicate: (Collection<Activatable>) -> Boolean = AnyPredicate

        val nonePredicate: (Collection<Activatable>) -> Boolean = NonePredicate
    }
}

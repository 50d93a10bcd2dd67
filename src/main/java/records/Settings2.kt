/*
 * An immutable settings record in which all six fields have defaults, so Settings2() needs no
 * arguments.
 */
package records

data class Settings2(
    val enabled: Boolean = false,
    val name: String = "",
    val label: String = "",
    val size: Long = 0L,
    val active: Boolean = false,
    val offset: Long = 0L,
)

package measure

/** A unit of measure, given by its size in the smallest unit of its kind. */
interface QuantityUnit {
    fun scale(): Long
}

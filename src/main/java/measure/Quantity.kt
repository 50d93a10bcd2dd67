package measure

/** An amount of [value] in [unit]. */
class Quantity<T : QuantityUnit>(val value: Long, val unit: T)

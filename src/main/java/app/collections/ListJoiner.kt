package app.collections

/**
 * List and collection helpers. The index-taking forms give the index first and answer null
 * when it is out of range; [join] joins the items into one string.
 */
object ListJoiner {

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getAt(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getAtIndex(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> getItemAt(index: Int, list: List<T>?): T? = getOrNull(index, list)

    @JvmStatic
    fun <T> elementAtOrNull(index: Int, items: Iterable<T>?): T? = items?.elementAtOrNull(index)

    @JvmStatic
    fun <T> first(items: Iterable<T>): T = items.first()

    @JvmStatic
    fun <T> firstOrNull(items: Iterable<T>?): T? = items?.firstOrNull()

    /** The first item, or null when there is none. */
    @JvmStatic
    fun <T> pickFirst(items: Iterable<T>?): T? = firstOrNull(items)

    /** The item the others are merged into: the first one; throws when there is none. */
    @JvmStatic
    fun <T> merge(items: Iterable<T>): T = items.first()

    @JvmStatic
    fun <T> lastOrNull(list: List<T>?): T? = list?.lastOrNull()

    /** The last number of [list] as a double. */
    @JvmStatic
    fun lastAsDouble(list: List<*>): Double = (list.last() as Number).toDouble()

    @JvmStatic
    fun <T : Comparable<T>> maxOrNull(items: Iterable<T>): T? = items.maxOrNull()

    @JvmStatic
    fun <T : Comparable<T>> minOrNull(items: Iterable<T>): T? = items.minOrNull()

    @JvmStatic
    fun sum(items: Iterable<Number>): Double = items.sumOf { it.toDouble() }

    /** The first [count] items. */
    @JvmStatic
    fun <T> takeItems(count: Int, items: Iterable<T>): List<T> = items.take(count)

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> copyList(items: Iterable<T>): MutableList<T> = items.toMutableList()

    @JvmStatic
    fun <T> copyToList(items: Iterable<T>): MutableList<T> = items.toMutableList()

    /** A read-only copy, safe to walk while the source changes. */
    @JvmStatic
    fun <T> unmodifiable(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic
    fun containsId(items: Iterable<*>, id: Any?): Boolean = items.contains(id)

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun toByteArray(bytes: Collection<Byte>): ByteArray = bytes.toByteArray()

    @JvmStatic
    fun toIntArray(ints: Collection<Int>): IntArray = ints.toIntArray()

    /** The last [count] items, the newest of a list kept oldest first; throws on a null list. */
    @JvmStatic
    fun <T> join(count: Int, items: List<T>?): List<T> = items!!.takeLast(count)

    /**
     * Joins [items] into one string with [separator], between [prefix] and [postfix], each item
     * through [transform] when given. Bit 0 of [defaults] means no separator was given (", ");
     * a null prefix or postfix is empty.
     */
    @JvmStatic
    fun <T> join(
        items: Iterable<T>,
        separator: CharSequence?,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((T) -> CharSequence)?,
        defaults: Int,
    ): String = items.joinToString(
        if (defaults and 1 != 0 || separator == null) ", " else separator,
        prefix ?: "",
        postfix ?: "",
        transform = transform,
    )
}

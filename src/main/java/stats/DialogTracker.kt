package stats

/** Records which kinds of popup dialog (by type code) have been shown in this process. */
object DialogTracker {
    private val shownTypes = HashSet<Int>()

    fun markShown(type: Int) {
        synchronized(shownTypes) { shownTypes.add(type) }
    }
}

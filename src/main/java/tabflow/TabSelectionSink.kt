package tabflow

/** Takes the (position, tab) pairs of the home tabs as TabLayoutMediator configures them. */
fun interface TabSelectionSink {
    fun send(element: Pair<Int, Any>)
}

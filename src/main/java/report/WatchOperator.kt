package report

/** What the user did with a free watch card; [value] is the operator code the server takes. */
enum class WatchOperator(val value: Int) {
    OPERATOR_NONE(0),
    OPERATOR_USED(1),
    OPERATOR_TOTALLY_WATCHED(2),
    OPERATOR_STOP_WATCH(3),
}

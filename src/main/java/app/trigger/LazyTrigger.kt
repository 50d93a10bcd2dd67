package app.trigger

/**
 * An action behind a run of taps (ItemClickDispatcher counts them): it runs once [requiredClicks]
 * taps come each within [interval] ms of the one before, and on every tap after that.
 * [onRemainingChanged] hears how many taps are still missing.
 */
class LazyTrigger(
    val requiredClicks: Int = 5,
    val interval: Long = 1000L,
    val action: () -> Unit,
) {
    var triggered = false
    var clickCount = 0
    var lastClickTime = 0L
    var onRemainingChanged: ((Int) -> Unit)? = null
}

package app.chat6

/**
 * The chat messages that a paying non-VIP user has sent in this run (ChatFragment counts them);
 * the chat shows the VIP card when the count reaches one of its thresholds.
 */
object SendCounter {
    var count = 0
}

package app.live.gift

/**
 * Countdown tick of the share-gift dialog. The seconds left are kept in coinAmount, so a pay flow
 * started from the dialog resumes from them; they are shown in the dialog's countdown text, and
 * the dialog closes when no time is left.
 */
class CountdownSecondsAction(private val holder: GiftShareHolder) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        holder.coinAmount = seconds
        holder.balanceText?.text = seconds.toString() + "s"
        if (seconds <= 0) {
            holder.dialog?.dismiss()
        }
    }
}

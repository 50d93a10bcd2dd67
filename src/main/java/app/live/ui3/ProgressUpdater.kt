/*
 * Int callback that writes each received value to the host dialog's progress bar.
 */
package app.live.ui3

class ProgressUpdater(private val host: ProgressDialogFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        host.binding.progressBar.setProgress(value)
    }
}

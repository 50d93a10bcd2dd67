/*
 * Ignores its Boolean argument and calls showDialog(true) on the presenter only when anchorCenter
 * is true.
 */
package app.live.ui5

internal class ResumeIfPausedLambda(private val controller: GemBoxPresenter) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        val anchorCenter = controller.anchorCenter
        if (anchorCenter) {
            controller.showDialog(true)
        }
    }
}

package app.call.session

import app.compose.modifier.ModifierLocalUtils

class ResetCallback (
    private val owner: VideoCallFragment
) : () -> Unit {
    /**
     * A createdAt of 0 marks no current connection time.
     */
    override fun invoke() {
        owner.createdAt = 0
        ModifierLocalUtils.logChars(
            decodeChars("srGsrrigxmsrPswx"),
            VideoCallFragment.TAG
        )
    }
}

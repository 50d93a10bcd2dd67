/*
 * Holds the context, texts and callbacks for an overlay dialog. As a data class, its equality and
 * hash cover all eight properties, including the context and the lambdas. Mutating a var therefore
 * changes the hash of a config already stored as a key.
 */
package app.overlay3

import android.content.Context
import android.view.View
import app.strings.ReviewConfig
import unnamed.ImageProxyHelper

data class OverlayConfig(
    val context: Context,
    var title: String?,
    var message: String?,
    var buttonText: String?,
    var onConfirm: (() -> Unit)?,
    var secondaryText: String?,
    var onCancel: (() -> Unit)?,
    var anchorView: (() -> View)?
) {
    /**
     * Replaces the generated toString: it writes decoded field labels between the values and ends
     * with ')'. Title, message, buttonText and secondaryText go through ImageProxyHelper.append
     * together with a label argument.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("GsqqsrHmepskGevhZmi{Fymphiv,gsrxi|xA"))
        builder.append(context)
        builder.append(ReviewConfig.decodeString("0 xmxpiA"))
        ImageProxyHelper.append(builder, title, "0 gsrxirxA")
        ImageProxyHelper.append(builder, message, "0 tvmqev}FyxxsrGsrxirxA")
        ImageProxyHelper.append(builder, buttonText, "0 srTvmqev}FyxxsrGpmgoA")
        builder.append(onConfirm)
        builder.append(ReviewConfig.decodeString("0 wigsrhev}FyxxsrGsrxirxA"))
        ImageProxyHelper.append(builder, secondaryText, "0 srWigsrhev}FyxxsrGpmgoA")
        return builder.append(onCancel).append(ReviewConfig.decodeString("0 i|xveGsrxirxZmi{FymphivA")).append(anchorView).append(')').toString()
    }
}

/*
 * Compose entry point that turns a model, plus optional placeholder and error resource ids, into a
 * layout node with no children. g.u builds the modifier that carries every image parameter.
 * GlideImageMeasurePolicy then sizes the node from its constraints alone. The whole body runs
 * inside a trace section that is closed in finally, even if composition throws.
 */
package app.image4

import android.os.Trace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.drawable.CallBizInfo
import app.drawable.ResourceId
import app.drawable.toPainter
import app.strings.StringTable.ReviewConfig
import com.korilin.akit.compose.image.glide.g

@Composable
fun GlideImage(
    model: Any?,
    width: Int? = null,
    height: Int? = null,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale = CallBizInfo.contentScale,
    alignment: Alignment = CallBizInfo.alignment,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    config: GlideImageConfig = LocalContext.current.let { context ->
        // Keyed on the arguments the default config is built from
        remember(GlideImageConfig.DEFAULT, null, null, false, false) {
            // All remember keys are constants. The default config is therefore built once per call
            // site in the composition and reused on recomposition.
            GlideImageConfig(context, false, GlideImageConfig.DEFAULT, null, null)
        }
    },
) {
    Trace.beginSection(ReviewConfig.decodeString("KpmhiEw}rgMqeki"))
    try {
        val context = LocalContext.current
        // The width argument is read as a drawable resource id, which is loaded and converted to a
        // painter. height is wrapped as the error ResourceId. A null value leaves the matching
        // slot null.
        val placeholder =
            width?.let { placeholderId -> ContextCompat.getDrawable(context, placeholderId) }?.toPainter()
        val error = height?.let { errorId -> ResourceId(errorId) }
        val imageModifier = g.u(
            modifier,
            model,
            placeholder,
            error,
            contentDescription,
            alignment,
            contentScale,
            alpha,
            colorFilter,
            config,
        )
        // No content lambda is given, so the layout has no children. Everything drawn comes from
        // imageModifier.
        Layout(modifier = imageModifier, measurePolicy = GlideImageMeasurePolicy)
    } finally {
        Trace.endSection()
    }
}

/*
 * Builds a modal panel: a rounded card holding a title, a reward line, two image buttons and a
 * checkbox-style switch, with a header image and a close icon overlapping its top edge.
 * ComposePanels holds the switch's boolean and passes it, with its setter, to the stateless
 * ToggleSwitch. The first button and the close icon call onDismissRequest, and the second button
 * reports through onResult.
 */
package app.live.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.syradex.lite.vibe.app.R
import units.dpToSp
import app.image4.GlideImage as GlideImageComposer
import app.ui7.GradientButton

/**
 * Two fixed 110 by 52 dp buttons sit 12 dp apart. The first gradient uses the same color for both
 * stops, so it paints a flat fill. Each button only forwards its click.
 */
@Composable
fun ToggleRow(onSelected: () -> Unit, onUnselected: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        GradientButton(
            onClick = onSelected,
            modifier = Modifier.size(110.dp, 52.dp),
            brush = Brush.horizontalGradient(listOf(Color(0xFFEEF0F5), Color(0xFFEEF0F5))),
        ) {
            Image(painter = painterResource(R.mipmap.mk1), contentDescription = null)
        }

        GradientButton(
            onClick = onUnselected,
            modifier = Modifier.size(110.dp, 52.dp),
            brush = Brush.horizontalGradient(listOf(Color(0xFFFE7550), Color(0xFFEF336A))),
        ) {
            Image(painter = painterResource(R.mipmap.mk2), contentDescription = null)
        }
    }
}

@Composable
internal fun ComposePanels(onDismissRequest: () -> Unit, onResult: (Boolean) -> Unit, state: ModeInfo) {
    // Resets to unchecked whenever the panel enters composition, because remember rather than
    // rememberSaveable holds it.
    val (enabled, setEnabled) = remember { mutableStateOf(false) }

    Box {
        // The padding comes before the background, so the top 50 dp of the column stays unpainted
        // and the card starts 50 dp down. The second padding insets the content inside the card.
        Column(
            modifier = Modifier
                .padding(top = 50.dp)
                .background(
                    Brush.verticalGradient(0f to Color(0xFFFFDADC), 0.3f to Color.White),
                    RoundedCornerShape(16.dp),
                )
                .padding(start = 24.dp, top = 50.dp, end = 24.dp, bottom = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.sv7),
                color = Color(0xFF161824),
                fontSize = dpToSp(18.dp),
                textAlign = TextAlign.Center,
                lineHeight = dpToSp(22.dp),
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(12.dp))
            // endIndex is passed as the count, startIndex as the reward and text as the image
            // model.
            GiftFlagRow(state.endIndex, state.startIndex, state.text)
            Spacer(Modifier.height(20.dp))

            // The second button sends the negation of the switch. With the default false, onResult
            // receives true; once the switch is checked, it receives false.
            ToggleRow(
                onSelected = onDismissRequest,
                onUnselected = { onResult(!enabled) },
            )

            Spacer(Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Each tap passes the opposite value to setEnabled, and this recomposes the switch
                // image.
                ToggleSwitch(enabled, setEnabled, Modifier.size(16.dp))
                Spacer(Modifier.width(6.dp))
                Text(
                    text = stringResource(R.string.sdy),
                    color = Color(0xFF9098A4),
                    fontSize = dpToSp(13.dp),
                    lineHeight = dpToSp(15.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // This image is drawn after the column, so it sits on top. At 94 dp tall it overlaps the
        // card by 44 dp, and the card's 50 dp inner top padding puts the title 6 dp below it. The
        // close icon's 60 dp top padding places it 10 dp inside the card edge. Its padding comes
        // before clickable, so only the 24 dp icon takes taps.
        GlideImageComposer(
            model = R.mipmap.mb_,
            contentDescription = null,
            modifier = Modifier.size(144.dp, 94.dp).align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds,
        )

        // Close icon in the top-right corner
        Image(
            painter = painterResource(R.mipmap.mkx),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 60.dp, end = 12.dp)
                .size(24.dp)
                .clickable(onClick = onDismissRequest),
        )
    }
}

/**
 * Formats count and reward into two string resources. A fixed icon sits between them, and the
 * image from imageUrl follows the reward.
 */
@Composable
fun GiftFlagRow(count: Int, reward: Int, imageUrl: String, modifier: Modifier = Modifier) {
    val textStyle = MaterialTheme.typography.bodyMedium.copy(
        color = colorResource(R.color.cp6),
        fontSize = dpToSp(14.dp),
        lineHeight = dpToSp(17.dp),
    )
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(text = stringResource(R.string.sv2, count), style = textStyle)
        GlideImageComposer(
            model = R.mipmap.m4t,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 3.dp).size(16.dp),
            contentScale = ContentScale.FillBounds,
        )
        Text(text = stringResource(R.string.sv6, reward), style = textStyle)
        // sizeIn caps the image at 18 dp per side without enlarging smaller images.
        GlideImageComposer(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 3.dp).sizeIn(maxWidth = 18.dp, maxHeight = 18.dp),
        )
        Text(text = stringResource(R.string.sv3), style = textStyle)
    }
}

/**
 * Shows one of two images depending on checked. A click asks the caller to store the opposite
 * value, and the image changes only if the caller updates checked.
 */
@Composable
fun ToggleSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    val painter = painterResource(if (checked) R.mipmap.m25 else R.mipmap.m2a)
    // Keyed on both inputs so the cached lambda never negates a stale checked value.
    val handler = remember(checked, onCheckedChange) {
        { onCheckedChange(!checked) }
    }
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.clickable(onClick = handler),
        contentScale = ContentScale.FillBounds,
    )
}

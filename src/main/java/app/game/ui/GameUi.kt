/*
 * Provides small Compose building blocks for the game screens: a clickable image, a white 14 sp
 * label and a translucent rounded Panel row. Panel marks selection with a white border, centers
 * its children and supplies white as LocalContentColor, so children that read it default to white.
 */
package app.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The image has no content description. Because clickable is chained after the caller's modifier,
 * any padding the caller passes lies outside the touch and ripple area.
 */
@Composable
fun ClickableImage(
    onClick: () -> Unit,
    modifier: Modifier,
    iconRes: Int,
) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.clickable(onClick = onClick),
    )
}

/**
 * The explicit color and fontSize override the matching fields of the passed style.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.White,
        fontSize = 14.sp,
        style = bOb.g.kJ(currentComposer).aK,
    )
}

/**
 * The 1 dp border is always drawn, only transparent when unselected, so toggling selection never
 * changes the panel's size.
 */
@Composable
fun Panel(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    selected: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .background(Color(0x33FFFFFF), RoundedCornerShape(6.dp))
            .border(1.dp, if (selected) Color.White else Color.Transparent, RoundedCornerShape(6.dp))
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Panel content is drawn in white by default
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            content()
        }
    }
}

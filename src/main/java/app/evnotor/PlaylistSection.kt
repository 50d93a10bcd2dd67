/*
 * Renders a bottom-sheet form from a FormState: a grid of option chips, an optional second grid of
 * sub-options, a sideways-scrolling strip of image tiles, and a Cancel/Submit row. The composables
 * hold no state of their own beyond scroll positions. Every user choice leaves through the
 * onAction callback as a FormAction, except adding an image, which goes through onAddImage. The
 * caller must therefore feed back an updated FormState for any selection, removal or enablement
 * change to show.
 */
package app.evnotor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import button.PrimaryButton
import cipher.StringCipher
import com.syradex.lite.vibe.app.R
import modifiers.noRippleClickable
import image.RemoteImage
import app.overlay.AppTheme

/** A selectable chip; highlighted while [item] is selected. */
@Composable
fun OptionChip(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    item: OptionItem
) {
    // The same shape is passed to clip, border and background so that the ripple, the outline and
    // the fill all follow the 10dp corners.
    val shape = RoundedCornerShape(10.dp)
    // Because clickable comes before padding in the chain, the 14dp padding around the label is
    // also part of the touch target.
    Box(
        modifier = modifier
            .clip(shape)
            .border(1.dp, if (item.selected) Color(0x80FF515C) else Color(0xFFE1E1E1), shape)
            .background(if (item.selected) Color(0x1AFF515C) else Color.Transparent, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label is tinted to match the border while selected, so selection shows through both
        // the outline and the text.
        Text(
            text = item.label,
            color = if (item.selected) Color(0xFFFF515C) else Color(0xFF000000),
            fontSize = 14.sp,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/** One image slot: either the "add" placeholder or a picked image with a remove button. */
@Composable
fun ImageTile(
    modifier: Modifier = Modifier,
    onAddClick: () -> Unit,
    onAction: (FormAction) -> Unit,
    slot: ImageSlot
) {
    // The whole tile is clickable, but only an Add slot reacts; tapping the body of a picked image
    // does nothing, and only its corner button acts.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Color(0xFFEEF0F5))
            .noRippleClickable { if (slot == ImageSlot.Add) onAddClick() }
    ) {
        // A slot that is neither Add nor Picked draws just the grey background.
        if (slot == ImageSlot.Add) {
            Image(
                painter = painterResource(R.drawable.h7_),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
        } else if (slot is ImageSlot.Picked) {
            // Crop fills the fixed tile square, trimming whichever side of the image overflows
            // instead of letterboxing it.
            RemoteImage(
                model = slot.uri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The remove control sends the whole slot back in RemoveImage, so the state holder
            // decides which entry to drop by that slot value.
            Image(
                painter = painterResource(R.mipmap.mqf),
                contentDescription = StringCipher.decode("hipixi"),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
                    .noRippleClickable { onAction(FormAction.RemoveImage(slot)) }
            )
        }
    }
}

/**
 * FlowRow needs the experimental layout opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OptionSheet(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    state: FormState,
    onAddImage: () -> Unit,
    onAction: (FormAction) -> Unit
) {
    // The outer column holds the scrolling body and the button row as siblings, so the buttons
    // stay visible while the body scrolls.
    AppTheme {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Color.White)
                .padding(horizontal = 20.dp, vertical = 24.dp)
        ) {
            // Scrollable form body, capped at 500dp
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .heightIn(max = 500.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = stringResource(R.string.mzk),
                    color = Color.Black,
                    fontSize = 16.sp,
                    style = MaterialTheme.typography.titleMedium
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.mzp),
                    color = Color(0xFF9098A4),
                    fontSize = 13.sp
                )
                Spacer(Modifier.height(20.dp))
                // With at most two chips per row, five options lay out as rows of 2, 2 and 1,
                // separated by 8dp both ways.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    maxItemsInEachRow = 2
                ) {
                    // Each chip sends SelectOption with its own item, and the new selected flags
                    // arrive back through state.
                    state.options.forEach { option ->
                        OptionChip(onClick = { onAction(FormAction.SelectOption(option)) }, item = option)
                    }
                }

                // Sub-options are shown only when the first option is selected and has children
                val first = state.options.firstOrNull()
                // Only the first option's children are ever considered; children of any other
                // option are not drawn here.
                if (first != null && first.selected && first.children.isNotEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.mzj),
                        color = Color(0xFF9098A4),
                        fontSize = 15.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(Modifier.height(16.dp))
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        maxItemsInEachRow = 2
                    ) {
                        // Sub-option chips send the same SelectOption action as top-level chips,
                        // so the receiver tells them apart by the item alone.
                        first.children.forEach { child ->
                            OptionChip(onClick = { onAction(FormAction.SelectOption(child)) }, item = child)
                        }
                    }
                }

                Spacer(Modifier.height(20.dp))
                Text(
                    text = stringResource(R.string.mzq),
                    color = Color.Black,
                    fontSize = 15.sp,
                    style = MaterialTheme.typography.bodyMedium
                )
                Spacer(Modifier.height(16.dp))
                // Tiles keep their 84dp width and scroll sideways instead of wrapping; for
                // example, three tiles need 3 × 84 + 2 × 10 = 272dp.
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.Start)
                ) {
                    // Tiles appear in the order of state.images, so an Add placeholder shows
                    // wherever the state places it in that list.
                    for (slot in state.images) {
                        ImageTile(Modifier.size(84.dp), onAddImage, onAction, slot)
                    }
                }
            }

            Spacer(Modifier.height(20.dp))
            // Both buttons take weight 1f, so they split the width left after the 10dp gap
            // equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally)
            ) {
                // The button's height comes from the text's 18dp vertical padding rather than from
                // a fixed size on the box.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(30.dp))
                        .background(Color(0xFFEEF0F5), RoundedCornerShape(30.dp))
                        .weight(1f)
                        .clickable { onAction(FormAction.Cancel) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.mzm),
                        modifier = Modifier.padding(vertical = 18.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // Whether Submit can be pressed comes entirely from state.submitEnabled; this
                // sheet does not check the selections itself.
                PrimaryButton({ onAction(FormAction.Submit) }, Modifier.weight(1f), state.submitEnabled) {
                    Text(text = stringResource(R.string.mzn), fontSize = 16.sp)
                }
            }
        }
    }
}

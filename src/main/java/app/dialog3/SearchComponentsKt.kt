/*
 * Compose pieces for a white dialog card with two steps: a rating step and a feedback step. In the
 * rating step, a row of tappable icons sets a rating from 1 to count, and a gradient button
 * submits it once the rating is above zero. EmptyStatePanel switches between the two steps on
 * showFeedback, resizes the card and routes the close icon to the matching dismiss callback. In
 * the feedback step, SearchBar keeps its own remembered selection and custom text, offers two
 * preset answers and a free-text box, and hands the chosen string to onSubmitFeedback. The rating
 * itself is hoisted to the caller through rating and onRatingChange.
 */
package app.dialog3

import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.compose.ids.IdListBuilder
import app.game.AppUtils
import app.image4.GlideImageComposer
import app.textfield.PlainTextField
import app.ui7.LayoutNodeHelper
import com.syradex.lite.vibe.app.R
import strings.StringDecoder

/**
 * Free-text field framed like LabelText. When selected, the background is the accent at 10% alpha
 * and the border the accent at 50%; otherwise the background is transparent and the border uses
 * cy9. The text is drawn in the accent colour either way. Its state belongs to the caller through
 * text and onTextChange, and PlainTextField receives maxLength 50.
 */
@Composable
fun InputBox(
    selected: Boolean,
    text: String,
    onTextChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val accent = colorResource(R.color.c17)
    val background = if (selected) accent.copy(alpha = 0.1f) else Color.Transparent
    val borderColor = if (selected) accent.copy(alpha = 0.5f) else colorResource(R.color.cy9)
    Box(
        modifier = modifier
            .background(background, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .padding(10.dp),
    ) {
        PlainTextField(
            value = text,
            onValueChange = onTextChange,
            placeholder = InputFieldSlots.placeholder,
            fontSize = AppUtils.convertFloatToPx(14f),
            textColor = accent,
            maxLength = 50,
            minLines = 0,
            textStyle = LayoutNodeHelper.textStyles().body,
        )
    }
}

/**
 * Pill-shaped button with a horizontal two-colour gradient. When disabled, both gradient stops are
 * cwf, so the fill is flat, and clickable(enabled = false) keeps onClick from firing.
 */
@Composable
fun ActionButton(
    text: String,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val colors = if (enabled) {
        IdListBuilder.colorsOf(intArrayOf(R.color.cwa, R.color.cw5))
    } else {
        IdListBuilder.colorsOf(intArrayOf(R.color.cwf, R.color.cwf))
    }
    Box(
        modifier = modifier
            .background(Brush.horizontalGradient(colors), RoundedCornerShape(26.dp))
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = AppUtils.convertFloatToPx(16f),
            lineHeight = AppUtils.convertFloatToPx(19f),
            style = LayoutNodeHelper.textStyles().body,
        )
    }
}

/**
 * Draws count icons numbered 1..count, and icon i is highlighted when i <= rating, so rating 3 of
 * 5 lights the first three. Tapping icon i always reports i and never toggles back to zero. A
 * rating of 0 or below lights none, and a count below 1 gives an empty row.
 */
@Composable
fun PageButtons(
    rating: Int,
    onRatingChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    count: Int = 5,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (index in 1..count) {
            StatusIcon(
                selected = index <= rating,
                onClick = { onRatingChange(index) },
                modifier = Modifier.size(32.dp),
            )
        }
    }
}

/**
 * The submit button stays disabled until rating is above zero, so onSubmit can only fire after an
 * icon was tapped. The children are emitted straight into the caller's layout with no wrapper, so
 * in EmptyStatePanel they stack inside the centred Column.
 */
@Composable
fun PageSelector(
    rating: Int,
    onRatingChange: (Int) -> Unit,
    onSubmit: () -> Unit,
) {
    PageButtons(rating, onRatingChange)
    Spacer(Modifier.height(24.dp))
    ActionButton(
        text = stringResource(R.string.nu5),
        enabled = rating > 0,
        modifier = Modifier.width(222.dp).height(52.dp),
        onClick = onSubmit,
    )
}

/**
 * One tappable rating icon, tinted yellow when selected and grey otherwise. clickable is added to
 * the caller's modifier, so the 32.dp size from PageButtons is also the touch target.
 */
@Composable
fun StatusIcon(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val painter = painterResource(R.drawable.h76)
    val tint = Color(if (selected) 0xFFFFCC57 else 0xFFD1D1CF)
    val iconModifier = modifier.clickable(onClick = onClick)
    // The content description is stored shifted and restored at runtime.
    val chars = CharArray(4)
    // Each character with a code from 33 to 127 is moved back by 37 and wrapped into the 94 codes
    // starting at 33; any other code passes through unchanged. For example, code 40 gives 40 - 37
    // = 3, then 3 + 33 = 36.
    for (index in 0 until 4) {
        var code = "wxev"[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a code below 37 leaves a negative
            // remainder that must be lifted by 94. For example, code 33 gives -4, then 90, then
            // 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    Icon(painter, String(chars), iconModifier, tint)
}

/**
 * In the feedback step the card is 442.dp tall with a 360.dp white body; in the rating step it is
 * 339.dp with a 245.dp body. The body starts 47.dp down, so the pzr image, drawn last, overlaps
 * its top edge.
 */
@Composable
fun EmptyStatePanel(
    showFeedback: Boolean,
    rating: Int,
    onRatingChange: (Int) -> Unit,
    onDismiss: () -> Unit,
    onSubmitRating: () -> Unit,
    onSubmitFeedback: (String) -> Unit,
    onFeedbackDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.width(280.dp).height(if (showFeedback) 442.dp else 339.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        Box(
            modifier = Modifier
                .padding(top = 47.dp)
                .fillMaxWidth()
                .height(if (showFeedback) 360.dp else 245.dp)
                .background(Color.White, RoundedCornerShape(16.dp)),
        ) {
            // Header image cropped to the card width and 155.dp high. The Column below starts at
            // 62.dp, so the title is drawn over this image.
            GlideImageComposer.ResourceImage(
                resId = R.mipmap.pzo,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(155.dp).align(Alignment.TopCenter),
                contentScale = ContentScale.Crop,
            )
            // Close icon in the body's top-end corner. The handler picks onFeedbackDismiss or
            // onDismiss from showFeedback, so each step closes through its own callback.
            Image(
                painter = painterResource(R.mipmap.mcy),
                contentDescription = StringDecoder.decode("gpswi"),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 8.dp, end = 8.dp)
                    .size(24.dp)
                    .clickable(onClick = { if (showFeedback) onFeedbackDismiss() else onDismiss() }),
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 62.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val title = stringResource(if (showFeedback) R.string.na6 else R.string.n92)
                val titleSize = AppUtils.convertFloatToPx(15f)
                val titleLineHeight = AppUtils.convertFloatToPx(18f)
                val titleStyle = LayoutNodeHelper.textStyles().title
                val titleColor = colorResource(R.color.cp6)
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    color = titleColor,
                    fontSize = titleSize,
                    textAlign = TextAlign.Center,
                    lineHeight = titleLineHeight,
                    style = titleStyle,
                )
                Spacer(Modifier.height(15.dp))
                // SearchBar is a ColumnScope extension, so it can only be called inside a Column
                // like this one, where its weighted spacers take their share of the height.
                if (showFeedback) {
                    SearchBar(onSubmitFeedback)
                } else {
                    PageSelector(rating, onRatingChange, onSubmitRating)
                }
                Spacer(Modifier.height(24.dp))
            }
        }
        // Drawn after the white body so it paints on top of it, centred at the top of the outer
        // box and reaching across the 47.dp gap.
        GlideImageComposer.ResourceImage(
            resId = R.mipmap.pzr,
            contentDescription = null,
            modifier = Modifier.width(158.dp).height(93.dp).align(Alignment.TopCenter),
        )
    }
}

/**
 * Selectable preset option with the same frame colours as InputBox. The text switches from cp6 to
 * the accent when selected. clickable comes before padding, so the whole padded area answers taps.
 */
@Composable
fun LabelText(
    selected: Boolean,
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    val accent = colorResource(R.color.c17)
    val background = if (selected) accent.copy(alpha = 0.1f) else Color.Transparent
    val borderColor = if (selected) accent.copy(alpha = 0.5f) else colorResource(R.color.cy9)
    Box(
        modifier = modifier
            .background(background, RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(10.dp),
    ) {
        val textColor = if (!selected) colorResource(R.color.cp6) else accent
        Text(
            text = text,
            color = textColor,
            fontSize = AppUtils.convertFloatToPx(14f),
            lineHeight = AppUtils.convertFloatToPx(17f),
            style = LayoutNodeHelper.textStyles().label,
        )
    }
}

/**
 * Only one of the two presets or the custom text is selected at a time, and the submit button
 * sends the string that matches the selection.
 */
@Composable
fun ColumnScope.SearchBar(onSubmit: (String) -> Unit) {
    val firstOption = stringResource(R.string.n6r)
    val secondOption = stringResource(R.string.n6s)
    // 0 = nothing chosen, 1/2 = preset options, -1 = custom text
    val selection = remember { mutableIntStateOf(0) }
    // Picking a preset clears this text, so custom text is kept only while no preset has been
    // tapped since it was typed.
    val customText = remember { mutableStateOf("") }
    Spacer(Modifier.weight(1f))
    Column(
        modifier = Modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val view = LocalView.current
        val focusManager = LocalFocusManager.current
        // Tapping a preset clears the custom text and drops focus and the soft keyboard. Because
        // focus is dropped, a later tap on the InputBox focuses it again, and its onFocusChanged
        // switches the selection back to -1.
        LabelText(
            selected = selection.intValue == 1,
            modifier = Modifier.fillMaxWidth(),
            text = firstOption,
            onClick = {
                selection.intValue = 1
                customText.value = ""
                val inputMethodManager =
                    ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                if (inputMethodManager != null && inputMethodManager.isActive) {
                    // The keyboard is hidden only when the input method manager exists and reports
                    // itself active. Hiding uses the view's application window token.
                    inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                }
                focusManager.clearFocus(false)
            },
        )
        LabelText(
            selected = selection.intValue == 2,
            modifier = Modifier.fillMaxWidth(),
            text = secondOption,
            onClick = {
                selection.intValue = 2
                customText.value = ""
                val inputMethodManager =
                    ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                if (inputMethodManager != null && inputMethodManager.isActive) {
                    inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                }
                focusManager.clearFocus(false)
            },
        )
        InputBox(
            selected = selection.intValue == -1,
            text = customText.value,
            onTextChange = { customText.value = it },
            modifier = Modifier.fillMaxWidth().onFocusChanged {
                if (it.isFocused) {
                    selection.intValue = -1
                }
            },
        )
    }
    Spacer(Modifier.weight(1f))
    Spacer(Modifier.height(10.dp))
    val submitText = stringResource(R.string.nby)
    // A preset can be submitted at once, but custom text only when it is non-empty, and selection
    // 0 disables the button. For example, selection -1 with empty text gives false, while
    // selection 2 gives true.
    val canSubmit = if (selection.intValue == -1) customText.value.isNotEmpty() else selection.intValue != 0
    ActionButton(
        text = submitText,
        enabled = canSubmit,
        modifier = Modifier.width(222.dp).height(52.dp),
        onClick = {
            val reason = when (selection.intValue) {
                -1 -> customText.value
                // Presets submit their displayed string resources, so the value sent follows the
                // current locale. The else branch is met only for selection 0, when the button is
                // disabled.
                1 -> firstOption
                2 -> secondOption
                else -> ""
            }
            onSubmit(reason)
        },
    )
}

/*
 * Draws the summon dialog card in two forms: ConfirmDialogBody for the anchor side and
 * SummonDialogContent for the user side. Both draw the same card: a tinted rounded background, a
 * cropped header image, a close icon in the top-end corner and a centred column ending in a
 * button. Each interaction leaves through a callback: the close icon calls onCancel or onClose,
 * and the button calls onConfirm or onInput("chat"). ShowTitleText draws an icon, title and
 * optional subtitle row, and SvgaAnimation hosts an SVGAImageView inside Compose.
 */
package com.syradex.lite.vibe.app.internal.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.syradex.lite.vibe.app.R
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import modifiers.noRippleClickable
import app.image4.GlideImage as NetworkImage
import strings.StringDecoder
import app.overlay.AppTheme
import units.dpToSp

/**
 * Wraps ConfirmDialogBody in AppTheme and passes the modifier and both callbacks through
 * unchanged, so a caller that is not already inside AppTheme still gets the themed body.
 */
@Composable
internal fun ProvideContent(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    AppTheme {
        ConfirmDialogBody(modifier, onConfirm, onCancel)
    }
}

/**
 * The body of the summon dialog that the anchor side sees: the same card as the user's summon
 * dialog, with its close icon (onCancel) and the confirm button (onConfirm).
 */
@Composable
internal fun ConfirmDialogBody(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // The caller's modifier goes on this full-size outer box, not on the card, and the card is
    // centred inside whatever area the box is given.
    Box(modifier = modifier.fillMaxWidth().fillMaxHeight()) {
        // Modifier order matters here. Padding comes before background, so the 36dp acts as an
        // outer margin around the painted card. Clip comes after background, so the children, such
        // as the header image, are cut to the 16dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(36.dp)
                .wrapContentHeight()
                .background(Color(0xFFF4F3FF), RoundedCornerShape(16.dp))
                .clip(RoundedCornerShape(16.dp))
                .align(Alignment.Center)
        ) {
            // Drawn first, so in this Box it sits behind the close icon and the column; it covers
            // only the top 186dp of the card.
            Image(
                painter = painterResource(R.mipmap.p0b),
                contentDescription = StringDecoder.decode(""),
                modifier = Modifier.fillMaxWidth().height(186.dp),
                contentScale = ContentScale.Crop
            )
            // The size of 40dp is set before the 8dp padding, so the icon art is drawn at 24dp
            // inside a 40dp slot in the top-end corner.
            Image(
                painter = painterResource(R.mipmap.mhn),
                contentDescription = StringDecoder.decode(""),
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .align(Alignment.TopEnd)
                    .padding(8.dp)
                    .noRippleClickable(onClick = onCancel)
            )
            // The card wraps its tallest child. Here that is this column, at 16 + 140 + 20 + 50 +
            // 27 = 253dp, which is taller than the 186dp header, so the column sets the card's
            // height.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(16.dp))
                Image(
                    painter = painterResource(R.mipmap.m6c),
                    contentDescription = StringDecoder.decode(""),
                    modifier = Modifier.width(160.dp).height(140.dp),
                    contentScale = ContentScale.Crop
                )
                Spacer(Modifier.height(20.dp))
                // The confirm button has the look of CrushBonus' ActionButton: its art under its
                // label.
                Box(
                    modifier = Modifier.width(210.dp).height(50.dp).noRippleClickable(onClick = onConfirm),
                    contentAlignment = Alignment.Center
                ) {
                    // Fills the 210×50dp button box, and the Text declared after it is drawn on
                    // top, centred by the box's contentAlignment.
                    Image(
                        painter = painterResource(R.mipmap.ps_),
                        contentDescription = StringDecoder.decode(""),
                        modifier = Modifier.fillMaxWidth().fillMaxHeight()
                    )
                    Text(
                        text = stringResource(R.string.s8u),
                        color = Color.White,
                        fontSize = dpToSp(16.dp)
                    )
                }
                // This bottom space is the same 27dp that SummonDialogContent uses, so both cards
                // end with the same margin.
                Spacer(Modifier.height(27.dp))
            }
        }
    }
}

/**
 * Shows a 28dp icon followed by a title and an optional subtitle. The row is inset 29dp from the
 * start and 14dp from the top.
 */
@Composable
internal fun ShowTitleText(
    @DrawableRes iconRes: Int,
    title: String,
    subtitle: String = ""
) {
    Row(
        modifier = Modifier.padding(start = 29.dp, top = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = StringDecoder.decode(""),
            modifier = Modifier.size(28.dp)
        )

        Spacer(Modifier.width(8.dp))

        Column {
            Text(
                text = title,
                color = Color(0xFF24174F),
                fontSize = dpToSp(15.dp),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )

            // With the default empty subtitle, no second Text is added, so its 4dp vertical
            // padding disappears too, and the column holds only the title.
            if (subtitle.isNotEmpty())
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(vertical = 4.dp),
                    color = Color(0xFF8570A6),
                    fontSize = dpToSp(14.dp),
                    textAlign = TextAlign.Center
                )
        }
    }
}

/**
 * Hosts an SVGAImageView inside Compose. All loading work happens once, in the factory.
 */
@Composable
internal fun SvgaAnimation(modifier: Modifier, url: String) {
    // The factory runs only when the view is first created. Because update is
    // NoOpSvgaViewCallback, a later change to url does not restart the load for the existing view.
    AndroidView(factory = { context ->
        SVGAImageView(context).apply {
            val headerPullParser = SVGAParser(context)
            // The callback is built around this view, while the parser is created from the same
            // context.
            val headerPullCallback =
                SvgaEntityCallback(this)
            // java.net.URL throws MalformedURLException for a string without a known protocol, and
            // that exception is raised inside the factory, during composition.
            com.opensource.svgaplayer.cD.fg(headerPullParser, java.net.URL(url), headerPullCallback)
        }
    }, modifier = modifier, update = NoOpSvgaViewCallback)
}

/**
 * Builds the user-side version of the card. It has the same background, header, close icon and
 * illustration as ConfirmDialogBody, and adds a gradient title with a network icon and a message.
 * Params may be null.
 */
@Composable
internal fun SummonDialogContent(
    params: SummonDialog.Params?,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onInput: (String) -> Unit
) {
    AppTheme {
        Box(modifier = modifier.fillMaxWidth().fillMaxHeight()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(36.dp)
                    .wrapContentHeight()
                    .background(Color(0xFFF4F3FF), RoundedCornerShape(16.dp))
                    .clip(RoundedCornerShape(16.dp))
                    .align(Alignment.Center)
            ) {
                Image(
                    painter = painterResource(R.mipmap.p0b),
                    contentDescription = StringDecoder.decode(""),
                    modifier = Modifier.fillMaxWidth().height(186.dp),
                    contentScale = ContentScale.Crop
                )

                Image(
                    painter = painterResource(R.mipmap.mhn),
                    contentDescription = StringDecoder.decode(""),
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .noRippleClickable(onClick = onClose)
                )

                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(Modifier.height(16.dp))

                    Image(
                        painter = painterResource(R.mipmap.m6c),
                        contentDescription = StringDecoder.decode(""),
                        modifier = Modifier.width(160.dp).height(140.dp),
                        contentScale = ContentScale.Crop
                    )

                    Spacer(Modifier.height(4.dp))

                    // Places the gradient title and the small network icon side by side, centred
                    // vertically against each other.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The brush in the style paints the text with a gradient between the two
                        // pink stops. The linearGradient default offsets run it from the top-left
                        // to the bottom-right of the text.
                        Text(
                            text = StringDecoder.decode("Li kmjxih xs wyqqsr }sy%"),
                            fontSize = dpToSp(16.dp),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                brush = Brush.linearGradient(
                                    0f to Color(0xFFFE69C7),
                                    1f to Color(0xFFC0005E)
                                )
                            )
                        )

                        // When params or its iconUrl is null, the model falls back to a decoded
                        // string rather than null.
                        NetworkImage(
                            model = params?.iconUrl ?: StringDecoder.decode(""),
                            contentDescription = StringDecoder.decode(""),
                            modifier = Modifier.width(30.dp).height(25.dp)
                        )
                    }

                    Spacer(Modifier.height(10.dp))

                    Text(
                        text = StringDecoder.decode("Qiwweki sv gepp {mxlmr xshe} xs\n kix xli kmjx2"),
                        color = Color.Black,
                        fontSize = dpToSp(14.dp),
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.height(20.dp))

                    // The button press goes to onInput as "chat" (SummonDismissAction opens the chat)
                    val onSummonClick: () -> Unit = remember(onInput) { { onInput("chat") } }
                    // The remember is keyed on onInput, so the click lambda is rebuilt only when a
                    // new onInput is passed. Other recompositions reuse the same instance.
                    Box(modifier = Modifier.noRippleClickable(onClick = onSummonClick)) {
                        // This 242×45dp image gives the button box its size, and the label that
                        // follows is centred over it.
                        Image(
                            painter = painterResource(R.mipmap.pwy),
                            contentDescription = StringDecoder.decode(""),
                            modifier = Modifier.width(242.dp).height(45.dp)
                        )

                        Text(
                            text = StringDecoder.decode("Gpmgo xs Qwk"),
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = dpToSp(14.dp)
                        )
                    }

                    // Bottom margin of the card, matching the 27dp used in ConfirmDialogBody.
                    Spacer(Modifier.height(27.dp))
                }
            }
        }
    }
}

/*
 * Provides the Compose pieces of a bonus dialog. CrushBonusContent wraps CrushBonusLayout in
 * AppTheme so the whole layout uses that theme, and passes the params and both callbacks through
 * unchanged. BonusCountBanner lays a count label over a fixed-size image. ActionButton lays a text
 * label over a full-size background image and forwards taps to onClick. All sizes are fixed in dp,
 * and font sizes go through fixedSp.
 */
package com.syradex.lite.vibe.app.internal.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syradex.lite.vibe.app.R
import units.fixedSp
import modifiers.noRippleClickable
import strings.StringDecoder
import app.overlay.AppTheme

@Composable
fun CrushBonusContent(modifier: Modifier = Modifier, params: CrushBonusDialog.Params, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AppTheme {
        CrushBonusLayout(modifier = modifier, onDismiss = onDismiss, onConfirm = onConfirm, params = params)
    }
}

@Composable
fun BonusCountBanner(modifier: Modifier = Modifier, count: Int) {
    // The box and the image share the same 96x22 dp size, so the image covers the whole banner
    // while the text sits over its right end, inset 10 dp.
    Box(
        modifier = modifier.size(width = 96.dp, height = 22.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.mipmap.ps4),
            contentDescription = StringDecoder.decode("pefip fegokvsyrh"),
            modifier = Modifier.align(Alignment.CenterStart).size(width = 96.dp, height = 22.dp)
        )
        Text(
            text = stringResource(R.string.s8y, count.toString()),
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 10.dp),
            color = Color.White,
            fontSize = fixedSp(11)
        )
    }
}

@Composable
fun ActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(width = 210.dp, height = 50.dp)
            .noRippleClickable(false, onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.mipmap.ps_),
            contentDescription = StringDecoder.decode("Gsrjmvq"),
            modifier = Modifier.fillMaxSize()
        )
        Text(
            text = stringResource(R.string.s8u),
            color = Color.White,
            fontSize = fixedSp(16),
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

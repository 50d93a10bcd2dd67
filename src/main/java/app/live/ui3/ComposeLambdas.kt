/*
 * Holds three private composable lambdas: a title text block, a subtitle text block and a banner.
 * The two text blocks share padding, font size, line height and the cardTitle style, and differ
 * only in string resource and color. The banner passes LiveUserData, CallManager and a CardData
 * built with 20 and 20 to BannerComposable.
 */
package app.live.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.colors.TextPrimaryColor
import app.colors.TextSecondaryColor
import app.extensions.toNonScaledSp
import app.theme.appTypography
import com.syradex.lite.vibe.app.R

/**
 * 组件内容实现区
 */
private object ComposeLambdas {
    private val titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.s7f),
            modifier = Modifier.padding(16.dp),
            color = TextPrimaryColor,
            fontSize = 16f.toNonScaledSp(),
            lineHeight = 19f.toNonScaledSp(),
            style = appTypography().cardTitle
        )
    }

    /**
     * Uses the same 16/19 metrics as titleContent; only the string and the secondary color differ,
     * so change both blocks together to keep them matched.
     */
    private val subtitleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.syc),
            modifier = Modifier.padding(16.dp),
            color = TextSecondaryColor,
            fontSize = 16f.toNonScaledSp(),
            lineHeight = 19f.toNonScaledSp(),
            style = appTypography().cardTitle
        )
    }

    // Banner
    private val bannerContent: @Composable () -> Unit = {
        BannerComposable(
            LiveUserData,
            CallManager,
            CardData(20, 20, "")
        )
    }
}

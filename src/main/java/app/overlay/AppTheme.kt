/*
 * Wraps composable content in the app theme. It reads nine colors from the app's color resources
 * into a NineLongTuple and loads five asset typefaces into one font family shared by five
 * Typography styles. Both values are built inside remember, so each is made once while this call
 * stays in the composition. They are then provided through NineLongTupleLocals.composableCache and
 * LocalTypography, with NoOpRenderer.instance bound to eI.u. Finally titleStyle becomes the
 * default text style for the content.
 */
package app.overlay

import androidx.compose.foundation.eI
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.compose.ids.NineLongTupleLocals
import app.compose.ids.NineLongTuple
import com.syradex.lite.vibe.app.R
import androidx.compose.material3.ProvideTextStyle as TextComposable
import font.ConfirmAction
import font.ContentBindingBase
import font.DownloadWorker
import font.FetchTask
import app.lazy.CommonUtils
import androidx.compose.ui.graphics.Color
import strings.StringDecoder
import androidx.compose.ui.text.TextStyle
import app.registry2.LocalTypography
import app.registry2.Typography
import units.TextUnits

// 文件: AppTheme.kt
@Composable
fun AppTheme(
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Because remember has no keys, the color resources are read only once while this call stays
    // in the composition; a later change in the resolved color values is not seen until it leaves
    // and re-enters.
    val colors = remember {
        NineLongTuple(
            Color(context.getColor(R.color.cjc)),
            Color(context.getColor(R.color.cji)),
            Color(context.getColor(R.color.cjh)),
            Color(context.getColor(R.color.cwa)),
            Color(context.getColor(R.color.cw5)),
            Color(context.getColor(R.color.cwk)),
            Color(context.getColor(R.color.cwq)),
            Color(context.getColor(R.color.cwn)),
            Color(context.getColor(R.color.cwp))
        )
    }
    val typography = remember {
        // Each typeface is tagged with a ConfirmAction variant that matches one style below. Only
        // the fifth passes 1 as its last argument, and only boldStyle uses FetchTask(1).
        val fonts = arrayOf<DownloadWorker>(
            CommonUtils.createTypeface(StringDecoder.decode("jsrxw3jsrxcrsvqep2xxj"), context.assets, ConfirmAction.Variant1, 0),
            CommonUtils.createTypeface(StringDecoder.decode("jsrxw3jsrxcqihmyq2xxj"), context.assets, ConfirmAction.Variant2, 0),
            CommonUtils.createTypeface(StringDecoder.decode("jsrxw3jsrxcfsph2xxj"), context.assets, ConfirmAction.Variant3, 0),
            CommonUtils.createTypeface(StringDecoder.decode("jsrxw3Jmkxvii1I|xveFsph2xxj"), context.assets, ConfirmAction.Variant4, 0),
            CommonUtils.createTypeface(
                StringDecoder.decode("jsrxw3Jmkxvii1FpegoMxepmg2xxj"),
                context.assets,
                ConfirmAction.Variant5, 1
            )
        )
        val family = ContentBindingBase(fonts.asList())
        // All five styles share this 16 sp size and the same family. They differ only in their
        // ConfirmAction variant and FetchTask argument.
        val fontSize = TextUnits.sp(16)
        Typography(
            titleStyle = TextStyle(0L, fontSize, ConfirmAction.Variant1, FetchTask(0), family, 0L, 0, 0L, 16777169),
            subtitleStyle = TextStyle(0L, fontSize, ConfirmAction.Variant2, FetchTask(0), family, 0L, 0, 0L, 16777169),
            bodyStyle = TextStyle(0L, fontSize, ConfirmAction.Variant3, FetchTask(0), family, 0L, 0, 0L, 16777169),
            captionStyle = TextStyle(0L, fontSize, ConfirmAction.Variant4, FetchTask(0), family, 0L, 0, 0L, 16777169),
            boldStyle = TextStyle(0L, fontSize, ConfirmAction.Variant5, FetchTask(1), family, 0L, 0, 0L, 16777169)
        )
    }
    CompositionLocalProvider(
        NineLongTupleLocals.composableCache provides colors,
        LocalTypography provides typography,
        eI.u provides NoOpRenderer.instance
    ) {
        // TextComposable is ProvideTextStyle under another name, so any text in content without
        // its own style inherits titleStyle.
        TextComposable(typography.titleStyle, content)
    }
}

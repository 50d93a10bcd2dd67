/*
 * Draws a one-line banner as a translucent black rounded row holding a truncated title and a small
 * trailing icon. Tapping it resolves a BoardService through RalraTia at click time and asks that
 * service to open boardUrl with the composition's Android context.
 */
package app.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import board.BoardService

import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R

import text.StringDecoder

object GameBannerSection {
    @Composable
    fun Banner(
        modifier: Modifier = Modifier,
        title: String,
        boardUrl: String,
    ) {
        // The context is read here during composition because LocalContext.current cannot be read
        // inside the non-composable click lambda.
        val context = LocalContext.current
        Row(
            modifier = modifier
                .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(12.dp))
                .clickable {
                    // The service is looked up on every tap. A null result throws
                    // IllegalStateException from inside the click handler, and nothing here
                    // catches it.
                    val jointService = RalraTia.RalraTiaCompanion.resolveInstance(BoardService::class.java)
                        ?: throw IllegalStateException("Riih mqtp ${BoardService::class.java} mrxivjegi")
                    jointService.open(context, boardUrl)
                }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With weight(1f), the title takes all width left after the spacer and icon, so the
            // icon stays at the end. A long title is cut to one line with an ellipsis.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = Color(0xFFFFE4A4),
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.width(6.dp))
            // The icon has a fixed 10 by 9 dp size and does not scale with the title.
            Image(
                painter = painterResource(R.mipmap.mpb),
                contentDescription = StringDecoder.decode(""),
                modifier = Modifier.size(10.dp, 9.dp),
            )
        }
    }
}

package units

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** A text size of [dp] that the user's font scale does not enlarge. */
fun dpToSp(dp: Dp): TextUnit = (dp.value / Resources.getSystem().configuration.fontScale).sp

/** A text size of [dp] dp that the user's font scale does not enlarge. */
fun fixedSp(dp: Int): TextUnit = dpToSp(dp.dp)

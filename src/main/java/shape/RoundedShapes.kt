package shape

import androidx.compose.foundation.shape.RoundedCornerShape

object RoundedShapes {
    /** A shape whose corners are rounded by [percent] percent of its shorter side. */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}

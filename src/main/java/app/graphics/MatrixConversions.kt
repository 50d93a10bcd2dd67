package app.graphics

import android.graphics.Matrix as AndroidMatrix
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.setFrom

/** Compose's matrix conversion for Java callers, which can't name its value types. */
object MatrixConversions {
    /** Writes [matrix] into [values], the 16 entries of a compose 4x4 matrix. */
    @JvmStatic
    fun copyToArray(matrix: AndroidMatrix, values: FloatArray) {
        Matrix(values).setFrom(matrix)
    }
}

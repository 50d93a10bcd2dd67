package app.dispatch;

import android.os.SystemClock;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Helpers of the Compose-based views: the changed flags a restarted composable passes on, 4x4
 * matrix checks for the layer transforms, and the shared tap throttle. An instance is only an
 * identity key (ViewTreeHelper gives one to a child that has no id).
 */
public final class ComposeUtils {
    /** Taps closer together than this count as one. */
    private static final long THROTTLE_MILLIS = 500L;
    private static long lastTapTime;

    /** The changed flags of a composable's parameters as its restart passes them on. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Whether the 16 values (a 4x4 matrix) are the identity. */
    public static boolean isIdentityMatrix(float[] values) {
        for (int i = 0; i < 16; i++) {
            float expected = (i % 5 == 0) ? 1f : 0f;
            if (values[i] != expected) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes the inverse of the 4x4 matrix m into inverse and returns true, or returns false and
     * leaves inverse as it was when m has no inverse (its determinant is 0).
     */
    public static boolean invertMatrix4x4(float[] m, float[] inverse) {
        float b00 = m[0] * m[5] - m[1] * m[4];
        float b01 = m[0] * m[6] - m[2] * m[4];
        float b02 = m[0] * m[7] - m[3] * m[4];
        float b03 = m[1] * m[6] - m[2] * m[5];
        float b04 = m[1] * m[7] - m[3] * m[5];
        float b05 = m[2] * m[7] - m[3] * m[6];
        float b06 = m[8] * m[13] - m[9] * m[12];
        float b07 = m[8] * m[14] - m[10] * m[12];
        float b08 = m[8] * m[15] - m[11] * m[12];
        float b09 = m[9] * m[14] - m[10] * m[13];
        float b10 = m[9] * m[15] - m[11] * m[13];
        float b11 = m[10] * m[15] - m[11] * m[14];
        float det = b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08 - b04 * b07 + b05 * b06;
        if (det == 0f) {
            return false;
        }
        float d = 1f / det;
        inverse[0] = (m[5] * b11 - m[6] * b10 + m[7] * b09) * d;
        inverse[1] = (-m[1] * b11 + m[2] * b10 - m[3] * b09) * d;
        inverse[2] = (m[13] * b05 - m[14] * b04 + m[15] * b03) * d;
        inverse[3] = (-m[9] * b05 + m[10] * b04 - m[11] * b03) * d;
        inverse[4] = (-m[4] * b11 + m[6] * b08 - m[7] * b07) * d;
        inverse[5] = (m[0] * b11 - m[2] * b08 + m[3] * b07) * d;
        inverse[6] = (-m[12] * b05 + m[14] * b02 - m[15] * b01) * d;
        inverse[7] = (m[8] * b05 - m[10] * b02 + m[11] * b01) * d;
        inverse[8] = (m[4] * b10 - m[5] * b08 + m[7] * b06) * d;
        inverse[9] = (-m[0] * b10 + m[1] * b08 - m[3] * b06) * d;
        inverse[10] = (m[12] * b04 - m[13] * b02 + m[15] * b00) * d;
        inverse[11] = (-m[8] * b04 + m[9] * b02 - m[11] * b00) * d;
        inverse[12] = (-m[4] * b09 + m[5] * b07 - m[6] * b06) * d;
        inverse[13] = (m[0] * b09 - m[1] * b07 + m[2] * b06) * d;
        inverse[14] = (-m[12] * b03 + m[13] * b01 - m[14] * b00) * d;
        inverse[15] = (m[8] * b03 - m[9] * b01 + m[10] * b00) * d;
        return true;
    }

    /**
     * True when a tap comes within the throttle window of the last tap that was let through; a
     * tap that is let through starts a new window.
     */
    public static synchronized boolean isThrottled() {
        long now = SystemClock.elapsedRealtime();
        if (lastTapTime != 0L && now - lastTapTime < THROTTLE_MILLIS) {
            return true;
        }
        lastTapTime = now;
        return false;
    }
}

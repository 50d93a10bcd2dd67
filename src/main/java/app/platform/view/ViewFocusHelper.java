/*
 * Sets a view's focusable mode, and builds a vibration waveform that repeats from index 0 of the
 * timings.
 */
package app.platform.view;

import android.os.VibrationEffect;
import android.view.View;

public final class ViewFocusHelper {
    public static void setFocusableState(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static VibrationEffect createWaveform(long[] timings) {
        return VibrationEffect.createWaveform(timings, 0);
    }
}

/*
 * Builds a notification channel with importance 2 and a short fixed-length vibration.
 */
package app.platform.compat;

import android.app.NotificationChannel;
import android.os.VibrationEffect;

public final class VibrationCompat {
    public static NotificationChannel newChannel(String id, String name) {
        return new NotificationChannel(id, name, 2);
    }


    public static VibrationEffect createOneShotVibration(int amplitude) {
        // The vibration lasts 71 milliseconds, and the caller supplies the amplitude.
        return VibrationEffect.createOneShot(71, amplitude);
    }
}

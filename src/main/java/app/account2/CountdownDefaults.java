/*
 * Holds one shared CountdownTimer, built once when the class loads, that starts with 180 seconds
 * remaining.
 */
package app.account2;

import app.strings.ReviewConfig;

public final class CountdownDefaults {
    public static final CountdownTimer DEFAULT_TIMER;

    static {
        CountdownTimer countdownTimer = new CountdownTimer();
        ReviewConfig.decodeString("");
        ReviewConfig.decodeString("");
        ReviewConfig.decodeString("");
        ReviewConfig.decodeString("");
        ReviewConfig.decodeString("");
        // Same starting value that CountdownTimer.reset restores.
        countdownTimer.remainingSeconds = 180;
        DEFAULT_TIMER = countdownTimer;
    }
}

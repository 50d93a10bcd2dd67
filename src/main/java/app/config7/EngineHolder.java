package app.config7;

import io.agora.rtc2.RtcEngine;

/**
 * Holds the RTC engine.
 */
public final class EngineHolder {
    /**
     * Set once in the constructor; this holder never replaces or checks it.
     */
    public final RtcEngine rtcEngine;

    /**
     * @param rtcEngine Rtc Engine
     */
    public EngineHolder(RtcEngine rtcEngine) {
        this.rtcEngine = rtcEngine;
    }
}

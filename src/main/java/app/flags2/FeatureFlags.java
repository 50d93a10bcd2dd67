/*
 * Holds nine shared ToggleFlag instances as static constants. Each one is keyed by a string that
 * ReviewConfig.decodeString returns at class initialisation. Since ToggleFlag's constructor reads
 * the stored preference for its key, all nine keys are read from PrefsStore the first time this
 * class is loaded. Any flag's later state depends on that first read.
 */
package app.flags2;

import app.strings.ReviewConfig;

public final class FeatureFlags {
    /**
     * The key passed here is exactly what ReviewConfig.decodeString returns, and it is used as the
     * preference key for both reads and writes.
     */
    public static final ToggleFlag debugFlag = new ToggleFlag(ReviewConfig.decodeString("oi}cstircwxmgoiv"));
    public static final ToggleFlag previewFlag = new ToggleFlag(ReviewConfig.decodeString("oi}cstircfsxxsqcqiwweki"));
    public static final ToggleFlag playbackFlag = new ToggleFlag(ReviewConfig.decodeString("oi}cstircfegokvsyrh"));
    public static final ToggleFlag captionFlag = new ToggleFlag(ReviewConfig.decodeString("oi}cstircfsxxsqcxewo"));
    public static final ToggleFlag chatFlag = new ToggleFlag(ReviewConfig.decodeString("oi}cstircfsxxsqcerglsvcxewo"));
    public static final ToggleFlag giftFlag = new ToggleFlag(ReviewConfig.decodeString("oi}cwpckmjxcijjigx"));
    public static final ToggleFlag rankFlag = new ToggleFlag(ReviewConfig.decodeString("oi}cxverwpexicxsspw"));
    public static final ToggleFlag roomFlag = new ToggleFlag(ReviewConfig.decodeString("oi}czmhisctevx}cfieyx}"));
    public static final ToggleFlag telemetryFlag = new ToggleFlag(ReviewConfig.decodeString("oi}ctmgocqi"));
}

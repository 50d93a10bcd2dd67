package app.callstate;

import app.strings.ReviewConfig;

import app.media3.MediaTypeLabel;

import com.syradex.lite.vibe.app.lib_commons.model.CallExtraInfo;

/**
 * Mutable record of one call. Every field is public and set directly, with no checks.
 */
public final class CallRecord {

    /**
     * The text fields start from a decoded default, while extraInfo and direction start as null.
     */
    public String phoneNumber = ReviewConfig.decodeString("");
    public String contactName = ReviewConfig.decodeString("");
    public String avatar = ReviewConfig.decodeString("");
    public String location = ReviewConfig.decodeString("");
    public String remark = ReviewConfig.decodeString("");
    public String model = ReviewConfig.decodeString("");
    public String uid = ReviewConfig.decodeString("");
    public CallExtraInfo extraInfo;
    public long startTime;
    public int durationSec;
    public boolean isVideo;
    public int code;
    public MediaTypeLabel direction;
    public int priority;
    public int retryCount;
    public boolean isRead;
    public boolean isOutbound;
    public boolean isMissed;
    /** Whether the call is answered without a tap, as the call host passed it. */
    public boolean autoAnswer;
    /** The call's signal value from the server's call data (the host's call status before it arrives). */
    public int signal;
    /** Whether the call was opened from a push. */
    public boolean fromPush;

}

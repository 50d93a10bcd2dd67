/*
 * Immutable consent record made of a granted flag, an answer status and a timestamp. merge chooses
 * between a local record and one from the server, logging a message whenever the server record
 * wins. toParams serializes the record for ActionState.buildParams, and fromStorage rebuilds one
 * from that object.
 */
package app.attribution3;

import app.json4.JsonObjectWrapper;
import app.logging2.TaggedLogger;
import app.util.log.Logs;
import app.strings.ReviewConfig;
import unnamed.LogChars;

import consent.ConsentStatus;

public final class ConsentState implements Consent {
    public static final TaggedLogger logKey = new TaggedLogger(Logs.getLogger(),
            ReviewConfig.decodeString( "" ), ReviewConfig.decodeString( "" ));

    /**
     * In isEligible, a true flag together with an answered status that is not GRANTED blocks
     * requests from sources other than Init.
     */
    public final boolean consentGranted;
    public final ConsentStatus status;
    /**
     * createLoader divides this by 1000 before sending it.
     */
    public final long timestamp;

    public ConsentState(boolean wasSet, ConsentStatus status, long timestamp) {
        this.consentGranted = wasSet;
        this.status = status;
        this.timestamp = timestamp;
    }

    /**
     * A null server record keeps current. The server record wins when current is null, when the
     * server has an answer and current is NOT_ANSWERED, or when current is granted but unanswered
     * and the server record is not granted. Otherwise current is kept.
     */
    public static Consent merge(Consent current, Consent fromServer) {
        if (fromServer == null) {
            return current;
        }
        if (current == null) {
            char[] messageChars = new char[32];
            for (int i = 0; i < 32; i++) {
                int charAt = "".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                messageChars[i] = (char) charAt;
            }
            LogChars.write(messageChars, logKey);
            return fromServer;
        }

        ConsentState server = (ConsentState) fromServer;

        if (server.status != ConsentStatus.NOT_ANSWERED
                && ((ConsentState) current).status == ConsentStatus.NOT_ANSWERED) {
            char[] messageChars = new char[40];
            for (int i = 0; i < 40; i++) {
                int charAt = "".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                messageChars[i] = (char) charAt;
            }
            LogChars.write(messageChars, logKey);
            return fromServer;
        }

        ConsentState cur = (ConsentState) current;

        // For example, current (granted, NOT_ANSWERED) and server (not granted, NOT_ANSWERED) fail
        // the check above, reach this one, and the server record wins.
        if (cur.consentGranted && !server.consentGranted
                && cur.status == ConsentStatus.NOT_ANSWERED) {
            char[] messageChars = new char[42];
            for (int i = 0; i < 42; i++) {
                int charAt = "".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                messageChars[i] = (char) charAt;
            }
            LogChars.write(messageChars, logKey);
            return fromServer;
        }

        return current;
    }

    /**
     * Writes all three fields, including the status key that fromStorage matches against
     * ConsentStatus keys.
     */
    public JsonObjectWrapper toParams() {
        JsonObjectWrapper result = JsonObjectWrapper.empty();
        result.putBooleanValue(ReviewConfig.decodeString( "" ), consentGranted);
        result.putString(ReviewConfig.decodeString( "" ), status.key);
        result.putLong(timestamp, ReviewConfig.decodeString( "" ));
        return result;
    }
}

/*
 * Decides whether one push channel type can be used on this device. The final isLocalSupport runs
 * four checks in a fixed order: the manager's availability check, then the subclass's SDK,
 * framework and manifest checks. It stops at the first failing check, logging that check with the
 * type appended, and returns false. A Throwable from any of the three subclass checks is logged
 * with the type and counts as unsupported. Subclasses supply those three checks and may override
 * isPushRegister.
 */
package com.netease.nimlib.mixpush.channel;

import Builders.CharArrayAppender;

import app.strings.StringDecoder;

import android.content.Context;

import com.netease.nimlib.log.Logger;
import com.netease.nimlib.mixpush.MixPushManager;

public abstract class PushSupportChecker {

    /**
     * Used both for the availability lookup and as the suffix of every failure log line.
     */
    protected final int pushType;

    public PushSupportChecker(int pushType) {
        this.pushType = pushType;
    }

    /**
     * Final so subclasses cannot reorder or skip the checks. Only the three subclass checks are
     * wrapped in try, so an exception from isPushRegister reaches the caller.
     */
    public final boolean isLocalSupport(Context context) {
        if (!isPushRegister()) {
            StringBuilder builder = new StringBuilder();
            // shift the printable characters of the stored text back
            char[] chars = new char[27];
            // Each printable character has 37 subtracted, is wrapped modulo 94 and then has 33
            // added, so the result stays in 33..126. For example, -4 after subtraction becomes 90,
            // then 123; characters outside 33..127 are copied unchanged.
            for (int i = 0; i < 27; i++) {
                int ch = "rs tywl vikmwxiv0 tyxlX}tiA".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            CharArrayAppender.appendChars(chars, builder);
            builder.append(pushType);
            Logger.log(builder.toString());
            return false;
        }

        try {
            if (!isPushSDKFinder()) {
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[29];
                for (int i = 0; i < 29; i++) {
                    int ch = "tywl WHO rsx jsyrh0 tyxlX}tiA".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                builder.append(new String(chars));
                builder.append(pushType);
                Logger.log(builder.toString());
                return false;
            }
        } catch (Throwable throwable) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decodeString("tywl WHO jsyrh ivvsv0 tyxlX}tiA"));
            builder.append(pushType);
            builder.append(StringDecoder.decodeString("0i|gitxmsr A "));
            builder.append(throwable);
            Logger.log(builder.toString());
            return false;
        }

        try {
            if (!isFrameWorkSupport(context)) {
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[32];
                for (int i = 0; i < 32; i++) {
                    int ch = "jveqi{svo rsx wyttsvx0 tyxlX}tiA".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                builder.append(new String(chars));
                builder.append(pushType);
                Logger.log(builder.toString());
                return false;
            }
        } catch (Throwable throwable) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decodeString("jveqi{svo wyttsvx ivvsv0 tyxlX}tiA"));
            builder.append(pushType);
            builder.append(StringDecoder.decodeString("0i|gitxmsr A "));
            builder.append(throwable);
            Logger.log(builder.toString());
            return false;
        }

        try {
            if (!isManifestConfig(context)) {
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[36];
                for (int i = 0; i < 36; i++) {
                    int ch = "qermjiwx gsrjmk rsx zepmh0 tyxlX}tiA".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                builder.append(new String(chars));
                builder.append(pushType);
                Logger.log(builder.toString());
                return false;
            }
        } catch (Throwable throwable) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decodeString("qermjiwx gsrjmk ivvsv0 tyxlX}tiA"));
            builder.append(pushType);
            builder.append(StringDecoder.decodeString("0i|gitxmsr A "));
            builder.append(throwable);
            Logger.log(builder.toString());
            return false;
        }

        return true;
    }

    /**
     * Overridable default that defers to the manager's per-type availability.
     */
    public boolean isPushRegister() {
        return MixPushManager.isChannelAvailable(pushType);
    }

    /**
     * Each abstract check returns false to reject the channel; isLocalSupport calls them only
     * after the checks before them have passed.
     */
    public abstract boolean isPushSDKFinder();

    public abstract boolean isFrameWorkSupport(Context context);

    public abstract boolean isManifestConfig(Context context);
}

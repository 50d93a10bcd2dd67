/*
 * Keeps one process-wide remote configuration, which starts as the shared default and takes an
 * incoming config only when that config's version lies between a minimum and a maximum bound.
 * setRemoteConfig rejects null, then builds two version-only configs from the bound strings and
 * compares the candidate against them with compareVersion. A config that passes is handed to apply
 * on the held instance. A null or out-of-range config is logged and dropped, and the held object
 * is left as it was.
 */
package com.sydatro.Infrastructure.media.core.engine.config;

import static app.game.MotionUtilsKt.logError;
import static app.strings.ReviewConfig.decodeString;

import androidx.appcompat.widget.DB;

import com.sydatro.Infrastructure.media.core.engine.config.entity.RemoteConfig;

import app.tagging.Tag;

public class RemoteConfigHolder implements Tag {

    private final RemoteConfig mRemoteConfig;

    /**
     * The instance is created when the nested Holder class is first initialized, which the JVM
     * does lazily and thread-safely on first access.
     */
    public static RemoteConfigHolder getInstance() {
        return Holder.mInstance;
    }

    public void setRemoteConfig(RemoteConfig remoteConfig) {
        if (remoteConfig == null) {
            logError(decodeString("viqsxiGsrjmk"), decodeString("viqsxi gsrjmk mw rypp%"));
            return;
        }
        // Both bounds are inclusive, so a version equal to the minimum or the maximum is accepted.
        if (isSupportConfigVersion(remoteConfig)) {
            mRemoteConfig.apply(remoteConfig);
        } else {
            logError(
                    decodeString("viqsxiGsrjmk"),
                    decodeString("zivwmsr rsx qexgl% gyvvirx zivwmsr>")
                            + remoteConfig.getVersion()
                            + decodeString("0qmr wyttsvx zivwmsr>")
                            + getMinSupportVersion()
                            + decodeString("0qe| wyttsvx zivwmsr>")
                            + getMaxSupportVersion()
            );
        }
    }

    private boolean isSupportConfigVersion(RemoteConfig remoteConfig) {
        RemoteConfig min = RemoteConfig.createWithVersion(getMinSupportVersion());
        RemoteConfig max = RemoteConfig.createWithVersion(getMaxSupportVersion());
        // min.compareVersion(x) <= 0 means the minimum is not above x, and max.compareVersion(x)
        // >= 0 means the maximum is not below it. Segments are compared numerically, so a bound
        // whose segments are 4 and 10 ranks above one whose segments are 4 and 9.
        return min.compareVersion(remoteConfig) <= 0 && max.compareVersion(remoteConfig) >= 0;
    }

    private RemoteConfigHolder() {
        // getDefault returns RemoteConfig's single static instance, so the held config is that
        // same shared object, not a private copy.
        mRemoteConfig = RemoteConfig.getDefault();
    }

    public void initFromDisk() {

    }

    public RemoteConfig getRemoteConfig() {
        return mRemoteConfig;
    }

    /**
     * The bound string is rebuilt on every call. Characters in 33..127 are shifted through DB.hW,
     * and a negative result is wrapped by adding 94, which keeps the output in the printable range
     * starting at 33. Other characters are copied unchanged.
     */
    public String getMaxSupportVersion() {
        // decode the stored value character by character
        char[] chars = new char[15];
        for (int i = 0; i < 15; i++) {
            int c = "445244424442===".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    public String getMinSupportVersion() {
        // decode the stored value character by character
        char[] chars = new char[15];
        for (int i = 0; i < 15; i++) {
            int c = "445244424442444".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    public static class Holder implements Tag{
        private Holder() {}
        public static RemoteConfigHolder mInstance = new RemoteConfigHolder();
    }
}

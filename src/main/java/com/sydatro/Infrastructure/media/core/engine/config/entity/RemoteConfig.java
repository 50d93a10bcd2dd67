/*
 * Holds a version string plus capture, renderer, processor and feature sub-configs. It offers two
 * factories: one makes a version-only instance, used as a comparison bound, and the other fills
 * and returns the shared default. compareVersion orders two configs by splitting their versions
 * into segments and comparing the segments as integers.
 */
package com.sydatro.Infrastructure.media.core.engine.config.entity;

import static app.strings.ReviewConfig.decodeString;

import androidx.appcompat.widget.DB;

import com.sydatro.Infrastructure.media.core.engine.config.entity.capture.CaptureConfig;
import com.sydatro.Infrastructure.media.core.engine.config.entity.feature.FeatureConfig;
import com.sydatro.Infrastructure.media.core.engine.config.entity.processor.ProcessorConfig;
import com.sydatro.Infrastructure.media.core.engine.config.entity.renderer.RendererConfig;

public class RemoteConfig extends ApplyConfig {

    /**
     * Single shared instance. getDefault overwrites its version and all four sub-configs on every
     * call, so all callers see the same object.
     */
    private static final RemoteConfig mDefault = new RemoteConfig();
    private String mVersion;
    private CaptureConfig mCaptureConfig;
    private RendererConfig mRendererConfig;
    private ProcessorConfig mProcessorConfig;
    private FeatureConfig mFeatureConfig;

    /**
     * Only the version is set; all four sub-configs stay null, so the result is meant for version
     * comparison only.
     */
    public static RemoteConfig createWithVersion(String version) {
        RemoteConfig remoteConfig = new RemoteConfig();
        remoteConfig.mVersion = version;
        return remoteConfig;
    }

    public static RemoteConfig getDefault() {
        RemoteConfig config = mDefault;
        // decode the default version character by character
        char[] chars = new char[15];
        // Same shift-and-wrap decoding as the bound strings in the holder, producing the default
        // version string.
        for (int i = 0; i < 15; i++) {
            int c = "444244424442444".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        config.mVersion = new String(chars);
        config.mCaptureConfig = CaptureConfig.getDefault();
        config.mRendererConfig = RendererConfig.getDefault();
        config.mProcessorConfig = ProcessorConfig.getDefault();
        config.mFeatureConfig = FeatureConfig.getDefault();
        return config;
    }

    /**
     * Returns a negative, zero or positive int. A null or empty own version always gives -1, even
     * when the other version is empty too. Only after that check does an empty other version give
     * 1. other itself must not be null.
     */
    public int compareVersion(RemoteConfig other) {
        if (mVersion == null || mVersion.isEmpty()) {
            return -1;
        }
        if (other.getVersion() == null || other.getVersion().isEmpty()) {
            return 1;
        }

        String[] v1 = mVersion.split(decodeString("`2"));
        String[] v2 = other.getVersion().split(decodeString("`2"));
        // The shorter version is padded with zero segments, so segments 3,1 compare equal to
        // 3,1,0, while 3,1 against 3,1,2 gives 0 - 2 = -2.
        int len = Math.max(v1.length, v2.length);
        for (int i = 0; i < len; i++) {
            // A segment that fails to parse counts as 0, so a non-numeric segment ties with a
            // literal zero.
            int v1Patch = 0;
            try {
                if (i < v1.length) {
                    v1Patch = Integer.parseInt(v1[i]);
                }
            } catch (NumberFormatException e) {
                // ignore;
            }

            int v2Patch = 0;
            try {
                if (i < v2.length) {
                    v2Patch = Integer.parseInt(v2[i]);
                }
            } catch (NumberFormatException e) {
                // ignore;
            }
            // Returns the raw difference of the first unequal segments rather than just its sign,
            // so callers should test only whether it is below, equal to or above zero.
            int diff = v1Patch - v2Patch;
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    public String getVersion() {
        return mVersion;
    }

    public CaptureConfig getCaptureConfig() {
        return mCaptureConfig;
    }

    public RendererConfig getRendererConfig() {
        return mRendererConfig;
    }

    public ProcessorConfig getProcessorConfig() {
        return mProcessorConfig;
    }

    public FeatureConfig getFeatureConfig() {
        return mFeatureConfig;
    }
}

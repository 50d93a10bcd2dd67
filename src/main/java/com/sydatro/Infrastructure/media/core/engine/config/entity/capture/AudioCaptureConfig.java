/*
 * Audio capture settings: an audio source id, an amplitude multiplier for the ear loop, and a list
 * of capture names. getDefault fills and returns one shared static instance.
 */
package com.sydatro.Infrastructure.media.core.engine.config.entity.capture;

import static app.strings.ReviewConfig.decodeString;

import com.sydatro.Infrastructure.media.core.engine.config.entity.ApplyConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AudioCaptureConfig extends ApplyConfig {

    private static final AudioCaptureConfig mDefault = new AudioCaptureConfig();
    private Integer mSource;
    private Float mEarLoopAmplitudeMultiplier;
    private List<String> mCaptureList;

    /**
     * Each call resets the shared instance: it gets a fresh four-entry list, source 6 and
     * multiplier 1.0.
     */
    public static AudioCaptureConfig getDefault() {
        AudioCaptureConfig config = mDefault;
        config.mCaptureList = new ArrayList<>();
        config.mCaptureList.addAll(Arrays.asList(
                decodeString("GSQTER]"),
                decodeString("EcEYHMS"),
                decodeString("STIRWP"),
                decodeString("EYHMScVIGSVH")
        ));
        //@See AudioSource
        config.mSource = 6;
        config.mEarLoopAmplitudeMultiplier = 1.0f;
        return config;
    }

    /**
     * The fields are boxed, so on an instance never filled by getDefault these getters throw
     * NullPointerException when unboxing.
     */
    public float getEarLoopAmplitudeMultiplier() {
        return mEarLoopAmplitudeMultiplier;
    }

    public int getSource() {
        return mSource;
    }

    public List<String> getCaptureList() {
        return mCaptureList;
    }
}

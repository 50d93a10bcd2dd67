/*
 * Watches the system's recording configurations for one audio session and reports when the
 * platform silences that session's recording. The singleton registers a RecordingCallback on a
 * handler bound to its own executor thread, on API 24 and above. The callbacks therefore run off
 * the caller's thread and read the volatile fields audioSessionId, active, reportEnabled and
 * silenceListener, which other threads may set. On each change the callback logs audio state and
 * finds the watched session's configuration. On API 29 and above, if that client is silenced, it
 * logs a statistics line, notifies the listener and logs the other active recordings. The nested
 * static helpers turn configurations and effects into JSON strings for these logs.
 */
package com.sydatro.Infrastructure.media.core.engine.media.audio.capture;

import static app.game.MotionUtilsKt.logError;
import static app.game.MotionUtilsKt.logInfo;
import static app.game.MotionUtilsKt.logWarning;
import static app.strings.ReviewConfig.decodeString;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioManager.AudioRecordingCallback;
import android.media.AudioRecordingConfiguration;
import android.media.audiofx.AudioEffect;
import android.os.Build;
import android.os.Handler;
import android.util.ArrayMap;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import statemachine.Executor2;

import unnamed.StringHelper;

import app.tagging.Tag;

public final class AudioRecordingMonitor implements Tag {

    public interface SilenceListener {
        void OnBeSilenced(int audioSessionId);
    }

    /**
     * Double-checked locking: the volatile instance field makes the constructed monitor visible to
     * other threads. Only the first Context ever passed is used.
     */
    public static AudioRecordingMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (AudioRecordingMonitor.class) {
                if (instance == null) {
                    instance = new AudioRecordingMonitor(context);
                }
            }
        }
        return instance;
    }

    public final AudioManager audioManager;
    /**
     * The session to watch is set by callers. While it stays -1, the lookup only matches a client
     * that reports -1.
     */
    public volatile int audioSessionId = -1;
    public volatile boolean active;
    /**
     * The callback does nothing unless both reportEnabled and active are true.
     */
    public volatile boolean reportEnabled = false;
    public volatile SilenceListener silenceListener = null;
    public static volatile AudioRecordingMonitor instance = null;

    public static final class RecordingCallback extends AudioRecordingCallback implements Tag {

        public final AudioRecordingMonitor monitor;

        public RecordingCallback(AudioRecordingMonitor monitor) {
            this.monitor = monitor;
        }

        @Override
        public final void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
            if (configs.isEmpty() || !monitor.reportEnabled || !monitor.active) {
                return;
            }
            final String TAG = decodeString("EyhmsVigsvhmrkQsrmxsv");
            StringBuilder builder = new StringBuilder();
            builder.append(decodeString("gyvvirx wiwwmsr mh>"));
            StringHelper.append(builder, monitor.audioSessionId, "0 eyhms qerekiv qshi>");
            logInfo(
                    TAG,
                    builder.append(monitor.audioManager.getMode())
                            .append(decodeString("0 qmg qyxi>"))
                            .append(monitor.audioManager.isMicrophoneMute())
                            .toString()
            );

            // config is reset to null after every non-match, so after the loop it holds the first
            // configuration whose client session matches, or null when none does.
            AudioRecordingConfiguration config = null;
            for (int i = 0; i < configs.size(); i++) {
                config = configs.get(i);
                if (config.getClientAudioSessionId() == monitor.audioSessionId) {
                    break;
                }
                config = null;
            }

            if (config == null) {
                logWarning(
                        TAG,
                        decodeString("ger rsx jmrh gsrjmkyvexmsr fipsrk wiwwmsr mh>")
                                + monitor.audioSessionId
                                + decodeString("0 gsrjmkw>")
                                + configurationsToJson(configs)
                );
                return;
            }
            // isClientSilenced exists only from API 29, so on older devices the callback stops
            // once the lookup succeeds.
            if (Build.VERSION.SDK_INT < 29) {
                return;
            }
            if (!config.isClientSilenced()) {
                return;
            }

            // The statistics entry carries the watched session id and the JSON of every
            // configuration in the callback, and the whole of it is written out as one warning log
            // line.
            int clientSessionId = monitor.audioSessionId;
            String timingJson = configurationsToJson(configs);
            String clazz = decodeString("eyhmscgetxyvicwmpirgicvigsvhmrk");
            Map<String, String> content = new ArrayMap<>();
            content.put(decodeString("i|x4"), String.valueOf(clientSessionId));
            content.put(decodeString("i|x5"), String.valueOf(timingJson));
            final String LogTag = decodeString("WxexmwxmgwQerekiv");
            StringBuilder logBuilder = new StringBuilder();
            logWarning(LogTag, logBuilder.append(StringHelper.appendTo("pmwxiriv AA rypp0 pswx> ", logBuilder)
                    .append(decodeString("WxexmwxmgwPsk!qGshiA+"))
                    .append(clazz)
                    .append('\'')
                    .append(decodeString("0 qTeveqwA"))
                    .append(content)
                    .append(decodeString("0 qTvmsvmx}A"))
                    .append(0)
                    .append(decodeString("0 qTivgirxA"))
                    .append("100}")
                    .toString()).toString()
            );

            // The listener is notified before the error logs are written.
            if (monitor.silenceListener != null) {
                monitor.silenceListener.OnBeSilenced(monitor.audioSessionId);
            }
            logError(
                    decodeString("EyhmsVigsvhmrkQsrmxsv"),
                    decodeString("eyhms vigsvhmrk mw wmpirgih%")
            );
            // A fresh list is queried from AudioManager, and each active recording owned by a
            // different session is logged as an error, which shows what else is recording
            // alongside the silenced session.
            List<AudioRecordingConfiguration> originConfigs = monitor.audioManager.getActiveRecordingConfigurations();
            for (int i = 0; i < originConfigs.size(); i++) {
                config = originConfigs.get(i);
                if (config.getClientAudioSessionId() != monitor.audioSessionId) {
                    logError(
                            decodeString("EyhmsVigsvhmrkQsrmxsv"),
                            decodeString("lezi sxliv eyhms vigsvhmrk>")
                                    + configurationToJson(config));
                }
            }
        }

        /**
         * A configuration whose JSON cannot be parsed back is printed and skipped, so the array
         * may hold fewer entries than configs.
         */
        public static String configurationsToJson(List<AudioRecordingConfiguration> configs) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < configs.size(); i++) {
                JSONObject object;
                try {
                    object = new JSONObject(configurationToJson(configs.get(i)));
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                array.put(object);
            }
            return array.toString();
        }

        /**
         * Returns null on JSONException. The device id is added only when a device is present, and
         * API 29 and above also add the silenced flag, the source and the client and device
         * effects.
         */
        public static String configurationToJson(AudioRecordingConfiguration config) {
            JSONObject object;
            try {
                object = new JSONObject();
                object.put(decodeString("wiwwmsr"), config.getClientAudioSessionId());
                AudioDeviceInfo device = config.getAudioDevice();
                if (device != null) {
                    object.put(decodeString("hizmgicmh"), device.getId());
                }
                object.put(decodeString("gpmirxcjsvqex"), config.getClientFormat().toString());
                object.put(decodeString("hizmgicjsvqex"), config.getFormat().toString());
                if (Build.VERSION.SDK_INT >= 29) {
                    object.put(decodeString("mwcwmpirgih"), config.isClientSilenced());
                    object.put(decodeString("gpmirxcwsyvgi"), config.getAudioSource());
                    object.put(decodeString("gpmirxcijjigxw"), effectsToJson(config.getClientEffects()));
                    object.put(decodeString("hizmgicijjigxw"), effectsToJson(config.getEffects()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            return object.toString();
        }

        /**
         * Writes one JSON object per effect descriptor; a descriptor that fails is printed and
         * skipped.
         */
        public static String effectsToJson(List<AudioEffect.Descriptor> effects) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < effects.size(); i++) {
                AudioEffect.Descriptor descriptor = effects.get(i);
                JSONObject object;
                try {
                    object = new JSONObject();
                    object.put(decodeString("reqi"), descriptor.name);
                    object.put(decodeString("mqtpiqirxsv"), descriptor.implementor);
                    object.put(decodeString("x}ti"), descriptor.type);
                    object.put(decodeString("yymh"), descriptor.uuid);
                    object.put(decodeString("gsrrigxQshi"), descriptor.connectMode);
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                array.put(object);
            }
            return array.toString();
        }
    }

    /**
     * registerAudioRecordingCallback exists only from API 24, so below that the constructor
     * returns without starting the executor or registering, and no callbacks ever arrive. From API
     * 24 the executor is started first so its looper can back the handler.
     */
    public AudioRecordingMonitor(Context context) {
        final Executor2 executor2 = new Executor2(decodeString("EyhmsVigsvhmrkQsrmxsv"));
        audioManager = (AudioManager) context.getSystemService(decodeString("eyhms"));
        if (Build.VERSION.SDK_INT < 24) {
            return;
        }
        executor2.start();
        Handler handler = new Handler(executor2.getLooper());
        AudioRecordingCallback callback = new RecordingCallback(this);
        audioManager.registerAudioRecordingCallback(callback, handler);
    }
}

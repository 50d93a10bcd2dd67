/*
 * Builds a singleton map from class names to short codes when the class loads. The constructor
 * nests calls to ExceptionFormatter.mapCode: each call receives a code, the map, the string
 * returned by the call inside it, and one class. The outermost returned string is then stored with
 * code 45. ConnectionRecord looks up a class name here and unboxes the value, so a name with no
 * entry makes that lookup throw NullPointerException.
 */
package connection;

import android.util.ArrayMap;

import app.account.ExceptionFormatter;

import app.media.audio.AudioCaptureModule;
import app.media.audio.AudioModule;
import app.media.audio.AudioPlaybackModule;

import app.media.callback.CompletionCallback;

import app.media.config.ConfigBase;
import app.media.config.ExtendedConfig;
import app.media.config.ExtractorConfig;
import app.media.config.FloatConfig;
import app.media.config.MediaCodecConfig;
import app.media.config.OutputConfig;
import app.media.config.PlayerConfig;
import app.media.config.ProxyConfig;
import app.media.config.SimpleConfig;

import app.media.core.ClockModule;
import app.media.core.CoreModule;
import app.media.core.DecoderModule;
import app.media.core.EncoderModule;
import app.media.core.FilterModule;
import app.media.core.MixerModule;
import app.media.core.RendererModule;
import app.media.core.SinkModule;
import app.media.core.SourceModule;

import app.media.effects.EffectChainModule;
import app.media.effects.EffectModule;
import app.media.effects.EffectRenderModule;

import app.media.engine.DefaultEngine;
import app.media.engine.EngineConfig;
import app.media.engine.EngineRoot;

import app.media.video.VideoCaptureModule;
import app.media.video.VideoModule;
import app.media.video.VideoPlaybackModule;

import app.modules.DefaultModules;
import app.modules.LightModules;
import app.modules.ModuleBase;

import app.ui8.ViewTreeHelper;

import player.state.PlaybackDefaults;
import player.state.PlaybackState;

import startup.MediaDefaults;
import startup.Placeholder;
import startup.ResourceHolder;
import startup.VideoPlayerInit;
import startup.VideoSource;

public final class ClassCodeRegistry {
    /**
     * Created during class initialization, so the map is filled before any ConnectionRecord reads
     * it.
     */
    public static final ClassCodeRegistry INSTANCE = new ClassCodeRegistry();
    /**
     * ArrayMap is not synchronized; the shown code only reads it after construction.
     */
    public final ArrayMap<String, Short> codes = new ArrayMap<>();

    public ClassCodeRegistry() {
        // The innermost call gets code 1, CoreModule's name and SourceModule. The call with code 2
        // gets that result and SinkModule, and code 4 is paired with FilterModule. Codes then rise
        // one per class, in the order listed, up to 44 with ExtractorConfig, making 42 calls in
        // all. Codes 3 and 35 are never passed. Placeholder appears twice, once alongside 14 and
        // once alongside 21. Adding a class means adding one call and one class in matching
        // positions, or every later pairing shifts.
        codes.put(ExceptionFormatter.mapCode((short) 44, codes,
                ExceptionFormatter.mapCode((short) 43, codes,
                ExceptionFormatter.mapCode((short) 42, codes,
                ExceptionFormatter.mapCode((short) 41, codes,
                ExceptionFormatter.mapCode((short) 40, codes,
                ExceptionFormatter.mapCode((short) 39, codes,
                ExceptionFormatter.mapCode((short) 38, codes,
                ExceptionFormatter.mapCode((short) 37, codes,
                ExceptionFormatter.mapCode((short) 36, codes,
                ExceptionFormatter.mapCode((short) 34, codes,
                ExceptionFormatter.mapCode((short) 33, codes,
                ExceptionFormatter.mapCode((short) 32, codes,
                ExceptionFormatter.mapCode((short) 31, codes,
                ExceptionFormatter.mapCode((short) 30, codes,
                ExceptionFormatter.mapCode((short) 29, codes,
                ExceptionFormatter.mapCode((short) 28, codes,
                ExceptionFormatter.mapCode((short) 27, codes,
                ExceptionFormatter.mapCode((short) 26, codes,
                ExceptionFormatter.mapCode((short) 25, codes,
                ExceptionFormatter.mapCode((short) 24, codes,
                ExceptionFormatter.mapCode((short) 23, codes,
                ExceptionFormatter.mapCode((short) 22, codes,
                ExceptionFormatter.mapCode((short) 21, codes,
                ExceptionFormatter.mapCode((short) 20, codes,
                ExceptionFormatter.mapCode((short) 19, codes,
                ExceptionFormatter.mapCode((short) 18, codes,
                ExceptionFormatter.mapCode((short) 17, codes,
                ExceptionFormatter.mapCode((short) 16, codes,
                ExceptionFormatter.mapCode((short) 15, codes,
                ExceptionFormatter.mapCode((short) 14, codes,
                ExceptionFormatter.mapCode((short) 13, codes,
                ExceptionFormatter.mapCode((short) 12, codes,
                ExceptionFormatter.mapCode((short) 11, codes,
                ExceptionFormatter.mapCode((short) 10, codes,
                ExceptionFormatter.mapCode((short) 9, codes,
                ExceptionFormatter.mapCode((short) 8, codes,
                ExceptionFormatter.mapCode((short) 7, codes,
                ExceptionFormatter.mapCode((short) 6, codes,
                ExceptionFormatter.mapCode((short) 5, codes,
                ExceptionFormatter.mapCode((short) 4, codes,
                ExceptionFormatter.mapCode((short) 2, codes, ExceptionFormatter.mapCode((short) 1, codes, CoreModule.class.getName(), SourceModule.class), SinkModule.class),
                FilterModule.class), DecoderModule.class), EncoderModule.class), MixerModule.class), PlayerConfig.class), ConfigBase.class), ExtendedConfig.class), SimpleConfig.class),
                ProxyConfig.class), AudioModule.class), Placeholder.class), AudioCaptureModule.class), EngineRoot.class), DefaultEngine.class), EngineConfig.class),
                MediaDefaults.class), VideoSource.class), Placeholder.class), VideoPlayerInit.class), ModuleBase.class), DefaultModules.class), LightModules.class),
                VideoModule.class), VideoCaptureModule.class), VideoPlaybackModule.class), AudioPlaybackModule.class), MediaCodecConfig.class), OutputConfig.class),
                FloatConfig.class), RendererModule.class), ViewTreeHelper.class), ResourceHolder.class), PlaybackState.class), PlaybackDefaults.class),
                CompletionCallback.class), ClockModule.class), EffectModule.class), EffectChainModule.class), EffectRenderModule.class), ExtractorConfig.class), (short) 45);
    }
}

/*
 * Keeps a process-wide lookup from class binary names to short codes, filled once while INSTANCE
 * is built. The constructor threads a single ExceptionFormatter.register chain through the shared
 * map, pairing each listed class with a code in ascending order from the innermost call. It then
 * stores the chain's final result under code 85. codeFor answers lookups and returns 0 for any
 * name the map does not hold.
 */
package registry;

import android.util.ArrayMap;

import app.account.ExceptionFormatter;

import app.media.tracks.Bento4ExtractorSet;
import app.media.tracks.FallbackExtractorSet;
import app.media.tracks.Frame;
import app.media.tracks.GuardedNode;
import app.media.tracks.NoOpProcessor;
import app.media.tracks.ProbeExtractorSet;
import app.media.tracks.ResourceHolder;
import app.media.tracks.ResultCheckedNode;
import app.media.tracks.UnsupportedNode;

import app.pipeline.core.BaseNode;
import app.pipeline.core.BaseStage;
import app.pipeline.core.BlockingSource;
import app.pipeline.core.EchoCanceller;
import app.pipeline.core.FrameNode;
import app.pipeline.core.ListenerPipe;
import app.pipeline.core.Logger3;
import app.pipeline.core.MapAdapterFactory;
import app.pipeline.core.MulticastProcessor;
import app.pipeline.core.NullPipeline;
import app.pipeline.core.NullPort;
import app.pipeline.core.PassThroughProcessor;
import app.pipeline.core.PcmFloatMonoNode;
import app.pipeline.core.PlaybackSink;
import app.pipeline.core.PrepareGate;
import app.pipeline.core.StubProcessor;
import app.pipeline.core.SurfaceSink;
import app.pipeline.core.ThemeMatchProcessor;
import app.pipeline.core.ThemeMatcherPipeline;

import pipeline.AnimationUtils2;

import app.tagging.Tag;

import com.sydatro.Infrastructure.media.core.engine.media.audio.effect.AudioEqualizer;

import pipeline.ActionDialog;
import pipeline.AdaptiveGainFilter;
import pipeline.AmplitudeFilter;
import pipeline.AudioDecoder;
import pipeline.AvatarFragment;
import pipeline.BannerHost;
import pipeline.BaseFilter;
import pipeline.BufferedSource2;
import app.call9.CallManager;
import pipeline.CameraController;
import pipeline.ContextHolder;
import pipeline.DelayNode;
import pipeline.DualInputMixer;
import pipeline.EmptyStreamSource;
import pipeline.EncoderNode;
import pipeline.FaceBeautyNode;
import pipeline.FetchTask;
import pipeline.FileCheckNode;
import pipeline.GainStage;
import pipeline.GammaCurve;
import pipeline.GiftAction;
import pipeline.HomeFragment;
import pipeline.HowlingSuppressStage;
import pipeline.InputFragment;
import pipeline.KeyFilter;
import pipeline.LiveUserData;
import pipeline.Logger;
import pipeline.MixerNode;
import pipeline.MultiPinFilter;
import pipeline.NullNode;
import pipeline.PcmConvertFilter;
import pipeline.PlaceholderNode;
import pipeline.ProbeStreamSource;
import pipeline.RewardDialogFragment;
import pipeline.ScreenBinding;
import pipeline.SessionController;
import pipeline.StubSinkFilter;
import pipeline.StubSourceFilter;
import pipeline.StubVideoFilter;
import pipeline.SurfaceEncoder;
import pipeline.SurfaceNode;
import pipeline.TimestampFilter;
import pipeline.UnsupportedStage;
import pipeline.VideoFilter;
import pipeline.VideoRenderStage;

/**
 * Used through INSTANCE. A new instance would repeat the whole registration chain in its own map.
 */
public final class StatusTable implements Tag {

    /**
     * Keys are compared as strings, so a lookup must use the same binary-name form, such as
     * Frame.class.getName(). ArrayMap is not synchronized, so any writes after construction would
     * need the caller's own locking.
     */
    public final ArrayMap<String, Short> codes = new ArrayMap<>();

    /**
     * Looks up a name with one map read and returns its code, or 0 when the name is absent. None
     * of the literal codes passed in the constructor is 0, so 0 distinguishes a missing entry from
     * those codes.
     */
    public final short codeFor(String binaryName) {
        Short found = codes.get(binaryName);
        // The conditional has type short, because the constant 0 fits in a short. found is unboxed
        // only after the null check, so an absent key yields 0 rather than a NullPointerException.
        return found != null ? found : 0;
    }

    /**
     * Created eagerly during class initialization, so the map is complete before any code can
     * reach codeFor through INSTANCE.
     */
    public static final StatusTable INSTANCE = new StatusTable();

    // Chained registration of class names with their status codes.
    public StatusTable() {
        // Reading the chain from the inside out: the innermost call takes Frame's binary name,
        // ResourceHolder.class and code 1. Each outer call receives the map, the inner call's
        // result and the next class with the next code, and the outermost result is finally put
        // with 85. Codes 10 to 13, 18, 53 and 59 to 61 are skipped, so classes and codes drift
        // apart. For example, the ninth class, SurfaceSink, goes with 9, but the tenth,
        // MapAdapterFactory, goes with 14. Inserting or removing a class in the middle shifts the
        // pairing of every class outside it.
        codes.put(ExceptionFormatter.register((short) 84, codes,
                ExceptionFormatter.register((short) 83, codes,
                ExceptionFormatter.register((short) 82, codes,
                ExceptionFormatter.register((short) 81, codes,
                ExceptionFormatter.register((short) 80, codes,
                ExceptionFormatter.register((short) 79, codes,
                ExceptionFormatter.register((short) 78, codes,
                ExceptionFormatter.register((short) 77, codes,
                ExceptionFormatter.register((short) 76, codes,
                ExceptionFormatter.register((short) 75, codes,
                ExceptionFormatter.register((short) 74, codes,
                ExceptionFormatter.register((short) 73, codes,
                ExceptionFormatter.register((short) 72, codes,
                ExceptionFormatter.register((short) 71, codes,
                ExceptionFormatter.register((short) 70, codes,
                ExceptionFormatter.register((short) 69, codes,
                ExceptionFormatter.register((short) 68, codes,
                ExceptionFormatter.register((short) 67, codes,
                ExceptionFormatter.register((short) 66, codes,
                ExceptionFormatter.register((short) 65, codes,
                ExceptionFormatter.register((short) 64, codes,
                ExceptionFormatter.register((short) 63, codes,
                ExceptionFormatter.register((short) 62, codes,
                ExceptionFormatter.register((short) 58, codes,
                ExceptionFormatter.register((short) 57, codes,
                ExceptionFormatter.register((short) 56, codes,
                ExceptionFormatter.register((short) 55, codes,
                ExceptionFormatter.register((short) 54, codes,
                ExceptionFormatter.register((short) 52, codes,
                ExceptionFormatter.register((short) 51, codes,
                ExceptionFormatter.register((short) 50, codes,
                ExceptionFormatter.register((short) 49, codes,
                ExceptionFormatter.register((short) 48, codes,
                ExceptionFormatter.register((short) 47, codes,
                ExceptionFormatter.register((short) 46, codes,
                ExceptionFormatter.register((short) 45, codes,
                ExceptionFormatter.register((short) 44, codes,
                ExceptionFormatter.register((short) 43, codes,
                ExceptionFormatter.register((short) 42, codes,
                ExceptionFormatter.register((short) 41, codes,
                ExceptionFormatter.register((short) 40, codes,
                ExceptionFormatter.register((short) 39, codes,
                ExceptionFormatter.register((short) 38, codes,
                ExceptionFormatter.register((short) 37, codes,
                ExceptionFormatter.register((short) 36, codes,
                ExceptionFormatter.register((short) 35, codes,
                ExceptionFormatter.register((short) 34, codes,
                ExceptionFormatter.register((short) 33, codes,
                ExceptionFormatter.register((short) 32, codes,
                ExceptionFormatter.register((short) 31, codes,
                ExceptionFormatter.register((short) 30, codes,
                ExceptionFormatter.register((short) 29, codes,
                ExceptionFormatter.register((short) 28, codes,
                ExceptionFormatter.register((short) 27, codes,
                ExceptionFormatter.register((short) 26, codes,
                ExceptionFormatter.register((short) 25, codes,
                ExceptionFormatter.register((short) 24, codes,
                ExceptionFormatter.register((short) 23, codes,
                ExceptionFormatter.register((short) 22, codes,
                ExceptionFormatter.register((short) 21, codes,
                ExceptionFormatter.register((short) 20, codes,
                ExceptionFormatter.register((short) 19, codes,
                ExceptionFormatter.register((short) 17, codes,
                ExceptionFormatter.register((short) 16, codes,
                ExceptionFormatter.register((short) 15, codes,
                ExceptionFormatter.register((short) 14, codes,
                ExceptionFormatter.register((short) 9, codes,
                ExceptionFormatter.register((short) 8, codes,
                ExceptionFormatter.register((short) 7, codes,
                ExceptionFormatter.register((short) 6, codes,
                ExceptionFormatter.register((short) 5, codes,
                ExceptionFormatter.register((short) 4, codes,
                ExceptionFormatter.register((short) 3, codes,
                ExceptionFormatter.register((short) 2, codes, ExceptionFormatter.register((short) 1, codes, Frame.class.getName(), ResourceHolder.class), UnsupportedNode.class), NoOpProcessor.class),
                Bento4ExtractorSet.class), FallbackExtractorSet.class), PlaybackSink.class), EchoCanceller.class), Logger3.class), SurfaceSink.class), MapAdapterFactory.class), NullPipeline.class),
                BaseStage.class), FrameNode.class), PrepareGate.class), MulticastProcessor.class), PcmFloatMonoNode.class), StubProcessor.class), BlockingSource.class),
                SessionController.class), EmptyStreamSource.class), ProbeStreamSource.class), HowlingSuppressStage.class), UnsupportedStage.class), SurfaceEncoder.class), FetchTask.class),
                ActionDialog.class), PlaceholderNode.class), GammaCurve.class), FileCheckNode.class), AvatarFragment.class), FaceBeautyNode.class), DelayNode.class), RewardDialogFragment.class),
                KeyFilter.class), CallManager.class), InputFragment.class), HomeFragment.class), DualInputMixer.class), ScreenBinding.class), CameraController.class), BannerHost.class), SurfaceNode.class),
                VideoFilter.class), StubVideoFilter.class), LiveUserData.class), StubSourceFilter.class), ContextHolder.class), PcmConvertFilter.class), AnimationUtils2.class), MultiPinFilter.class),
                AudioEqualizer.class), BaseFilter.class), GiftAction.class), AdaptiveGainFilter.class), GuardedNode.class), AmplitudeFilter.class), NullPort.class),
                ThemeMatcherPipeline.class), EncoderNode.class), Logger.class), PassThroughProcessor.class), NullNode.class), ResultCheckedNode.class), AudioDecoder.class),
                BufferedSource2.class), GainStage.class), ProbeExtractorSet.class), VideoRenderStage.class), TimestampFilter.class), BaseNode.class), VideoRenderStage.class),
                ListenerPipe.class), ThemeMatchProcessor.class), MixerNode.class), StubSinkFilter.class), (short) 85);
    }
}

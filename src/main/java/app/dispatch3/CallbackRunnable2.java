/*
 * Defers one of eight small callback deliveries into a Runnable, so a caller can hand it to an
 * executor or handler and the work happens only when run() is called. The constructor stores a
 * branch number and two untyped objects. run() switches on that number, casts the two objects to
 * the types that branch expects and forwards them. Branches 1, 2, 3, 6 and the default pass both
 * objects straight to a static method on the target's type, while branches 0, 4 and 5 do their own
 * work. Any kind without its own case, including negatives, falls into the default branch.
 */
package app.dispatch3;

import android.hardware.camera2.TotalCaptureResult;

import app.download7.SvgaDrawable;
import app.databinding2.SvgaCardBindingBase;
import app.viewmodel2.WebBridge;
import app.viewmodel2.BridgeResult;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.syradex.lite.vibe.app.live.view.GiftWonFloatAnimView;
import com.netease.nimlib.report.n;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CallbackRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Callers must pair it with target and arg objects of the types
     * that branch casts to, or run() throws ClassCastException when it executes rather than at
     * construction.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public CallbackRunnable2(final int kind, final Object target, final Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final CaptureControl.ResultListener listener = (CaptureControl.ResultListener) this.target;
                final TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.arg;
                // Callbacks whose onResult returns true are collected here and removed only after
                // the loop. Removing them from callbacks while iterating over the HashSet would
                // fail with ConcurrentModificationException.
                final HashSet<Object> set = new HashSet<Object>();
                final HashSet callbacks = listener.callbacks;
                for (final CaptureControl.ResultCallback e : (HashSet<CaptureControl.ResultCallback>) callbacks) {
                    if (e.onResult(totalCaptureResult)) {
                        set.add(e);
                    }
                }
                if (!set.isEmpty()) {
                    callbacks.removeAll(set);
                }
                return;
            }
            case 1: {
                final AudioRendererEventListener.EventDispatcher eventDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                final DecoderCounters decoderCounters = (DecoderCounters) this.arg;
                AudioRendererEventListener.EventDispatcher.jY(eventDispatcher, decoderCounters);
                return;
            }
            case 2: {
                final VideoRendererEventListener.EventDispatcher eventDispatcher2 = (VideoRendererEventListener.EventDispatcher) this.target;
                final String s = (String) this.arg;
                VideoRendererEventListener.EventDispatcher.aK(eventDispatcher2, s);
                return;
            }
            case 3: {
                final RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) this.target;
                final RolloutsState state = (RolloutsState) this.arg;
                RolloutsStateSubscriptionsHandler.aK(rolloutsStateSubscriber, state);
                return;
            }
            case 4: {
                final WebBridge instance = (WebBridge)this.target;
                final HashMap<String, Object> hashMap = (HashMap<String, Object>) this.arg;
                final AtomicInteger requestCounter = WebBridge.requestCounter;
                // The map is wrapped unchanged in a BridgeResultMap and handed to the bridge's
                // callback.
                final BridgeResult.BridgeResultMap result = new BridgeResult.BridgeResultMap(hashMap);
                instance.bridgeCallback.invoke(result);
                return;
            }
            case 5: {
                final SVGAVideoEntity svgaVideoEntity = (SVGAVideoEntity) this.target;
                final GiftWonFloatAnimView giftWonFloatAnimView = (GiftWonFloatAnimView) this.arg;
                // Each run builds a new SvgaDrawable from the loaded entity and sets it on the
                // card's SVGA view before cN is called on that view.
                final SvgaDrawable drawable = new SvgaDrawable(svgaVideoEntity);
                final SvgaCardBindingBase binding = giftWonFloatAnimView.binding;
                binding.svgaView.setImageDrawable(drawable);
                binding.svgaView.cN();
                return;
            }
            case 6: {
                n.aK((n) this.target, (String) this.arg);
                return;
            }
            default: {
                // Every kind not matched above, including values below 0 or above 6, lands here
                // and treats target as the video entity and arg as the image view.
                final SVGAVideoEntity svgaVideoEntity2 = (SVGAVideoEntity) this.target;
                final SVGAImageView svgaImageView = (SVGAImageView) this.arg;
                SVGAImageView.fg(svgaImageView, svgaVideoEntity2);
            }
        }
    }
}

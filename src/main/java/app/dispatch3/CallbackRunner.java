/*
 * Carries one of several deferred callbacks in a single Runnable, selected by an opcode and fed an
 * untyped target and argument that run() casts per case. Opcode 0 reports a session config error,
 * 1 detaches a click handler from its registry and notifies it, and 2 queues a tracking event and
 * arranges a flush. Opcode 3 logs a bundle through an app event logger, and 6 plays a gift
 * animation. Opcodes 4 and 5 and the default branch forward to library static helpers. Cases 2 and
 * 3 first check ErrorGuard and route any throwable to it, so a class already marked failed is
 * skipped.
 */
package app.dispatch3;

import android.os.Bundle;

import com.facebook.login.jP;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.ads.ServerSideAdInsertionMediaSource;
import com.google.common.collect.ImmutableMap;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.netease.nimlib.report.model.f;
import com.netease.nimlib.report.u;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.concurrent.TimeUnit;

import logging.Logger;
import app.fragment.DeviceUtils;
import app.gift3.GiftDescriptor;
import app.resource.OfflineResources;
import guard.ErrorGuard;
import app.strings.ReviewConfig;
import app.tasks2.SessionConfig;
import app.tracking.AppEvent;
import app.tracking.AppEventLogger;
import app.tracking.EventBatch;
import app.tracking.EventKey;
import app.tracking.EventQueue;
import app.tracking.EventSettings;
import app.tracking.EventStore;
import app.tracking.FlushTrigger;
import app.tracking.LoggerOptions;
import app.ui6.ViewUtils;

public final class CallbackRunner implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public CallbackRunner(int op, Object obj, Object data) {
        opcode = op;
        target = obj;
        argument = data;
    }

    /**
     * Removes the handler from both the active and the closing sets under the registry lock, so no
     * reader sees it in one set but not the other. onClosed runs after the lock is released, so
     * callback code never runs while holding it.
     */
    private void removeFromRegistry() {
        ClickHandler handler = (ClickHandler) target;
        GiftRoomViewModel model = (GiftRoomViewModel) argument;
        HandlerRegistry registry = handler.registry;
        synchronized (registry.lock) {
            registry.activeHandlers.remove(handler);
            registry.closingHandlers.remove(handler);
        }
        handler.callback.onClosed(model);
    }

    @Override
    public void run() {
        switch (opcode) {
            case 0: {
                ((SessionConfig.ErrorListener) target).onError();
                break;
            }
            case 1: {
                removeFromRegistry();
                break;
            }
            case 2: {
                EventKey key = (EventKey) target;
                AppEvent event = (AppEvent) argument;
                // Once EventQueue is marked failed, incoming events are dropped without being
                // queued.
                if (ErrorGuard.failedClasses.contains(EventQueue.class)) break;
                try {
                    EventStore store = EventQueue.eventStore;
                    // The store stays locked while the batch is looked up and appended to; a key
                    // with no batch drops the event silently.
                    synchronized (store) {
                        EventBatch batch = store.getBatch(key);
                        if (batch != null) {
                            batch.addEvent(event);
                        }
                    }
                    // Flush at once past the threshold, otherwise schedule a delayed flush
                    if (EventSettings.current.getFlushMode() != LoggerOptions.FlushMode.EXPLICIT_ONLY
                            && EventQueue.eventStore.getEventCount() > EventQueue.flushThreshold) {
                        // Only a count strictly above the threshold flushes now, and never in
                        // EXPLICIT_ONLY mode. With a threshold of 100, a count of 101 flushes,
                        // while a count of exactly 100 falls to the scheduling branch.
                        EventQueue.flush(FlushTrigger.EVENT_THRESHOLD);
                    } else if (EventQueue.scheduledFlush == null) {
                        // A flush is scheduled 15 seconds out only when none is pending, so a
                        // burst of events shares one timer. This branch also runs in EXPLICIT_ONLY
                        // mode.
                        EventQueue.scheduledFlush = EventQueue.executor.schedule(EventQueue.flushTask, 15L, TimeUnit.SECONDS);
                    }
                } catch (Throwable throwable) {
                    ErrorGuard.handle(EventQueue.class, throwable);
                }
                break;
            }
            case 3: {
                jP handler = (jP) target;
                Bundle bundle = (Bundle) argument;
                if (ErrorGuard.failedClasses.contains(jP.class)) break;
                try {
                    AppEventLogger logger = handler.aK;
                    // Decode the obfuscated event name
                    char[] chars = new char[25];
                    // Each character code from 33 to 127 is moved back four places on a 94-code
                    // ring starting at 33, and other codes pass through unchanged. For example, 35
                    // becomes 35 - 37 = -2, which wraps to 92, giving 125.
                    for (int index = 0; index < 25; index++) {
                        int code = "jfcqsfmpicpskmrclievxfiex".charAt(index);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[index] = (char) code;
                    }
                    // The transformed characters form the event name under which the bundle is
                    // logged.
                    logger.logEvent(bundle, new String(chars));
                } catch (Throwable throwable) {
                    ErrorGuard.handle(jP.class, throwable);
                }
                break;
            }
            case 4: {
                // Passes the dispatcher and the listener to the dispatcher's static helper; both
                // casts must match what was paired with opcode 4.
                DrmSessionEventListener.EventDispatcher.aK((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) argument);
                break;
            }
            case 5: {
                // Passes the ad-insertion source and the immutable map to the source's static
                // helper.
                ServerSideAdInsertionMediaSource.u(
                        (ServerSideAdInsertionMediaSource) target,
                        (ImmutableMap) argument
                );
                break;
            }
            case 6: {
                AnimEffectView view = (AnimEffectView) target;
                GiftDescriptor gift = (GiftDescriptor) argument;
                // Returns early if the view's activity is already destroyed, so no animation
                // starts and the visibility is left unchanged.
                if (DeviceUtils.isDestroyed(ViewUtils.getActivity(view))) break;
                // A null gift passes null to the cache lookup; the gift value is read null-safely
                // again below for the same reason.
                File file = OfflineResources.getCacheFile(gift != null ? gift.value : null);
                SVGAImageView svgaView = view.svgaView;
                // Both player settings are applied before either branch calls play.
                svgaView.setClearsAfterDetached(false);
                svgaView.setFillMode(SVGAImageView.bD.Forward);
                // The cached file is used only if it exists on disk; otherwise the fallback asset
                // is played.
                if (file != null && file.exists()) {
                    Logger.INSTANCE.d(
                            ReviewConfig.decodeString("PmziVssqKmjxWxvieqiv"),
                            ReviewConfig.decodeString("wls{WytivPygo}Fmk[mr jmpiA") + file);
                    String giftValue = gift != null ? gift.value : null;
                    // The play key is the gift value's hash code as a string, or "0" for a null
                    // value. The last argument is false here and true for the fallback.
                    view.play(1,
                            String.valueOf(giftValue != null ? giftValue.hashCode() : 0),
                            gift != null ? gift.value : null,
                            false);
                } else {
                    Logger logger = Logger.INSTANCE;
                    String tag = ReviewConfig.decodeString("PmziVssqKmjxWxvieqiv");
                    StringBuilder sb = new StringBuilder();
                    sb.append(ReviewConfig.decodeString("wls{WytivPygo}Fmk[mr tpe} psgep ferrivYtkvehiYvp>"));
                    sb.append(gift != null ? gift.value : null);
                    logger.d(tag, sb.toString());
                    // The fallback key is the hash code of the fallback asset name, so every
                    // fallback play uses the same key.
                    String placeholderKey = String.valueOf(ReviewConfig.decodeString("wzke3wytivcpygo}c{mrcfk2wzke").hashCode());
                    view.play(1,
                            placeholderKey,
                            AnimEffectView.TextCodec.transform(ReviewConfig.decodeString("wzke3wytivcpygo}c{mrcfk2wzke")),
                            true);
                }
                // Visibility is set after play is requested, in either branch.
                ViewUtils.setVisible(view);
                break;
            }
            default: {
                // Any other opcode casts both fields for this static call; a mismatched pair
                // throws ClassCastException.
                u.aK(
                        (u) target,
                        (f) argument
                );
                break;
            }
        }
    }
}

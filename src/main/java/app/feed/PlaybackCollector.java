/*
 * Receives each debounced video feed item and starts its playback on the shared player of
 * FeedVideoController. The first item triggers setup: PlayerSetupAction initialises the player on
 * the IO dispatcher. The player is then attached to the item's view, set to full volume with 50 ms
 * progress updates, and given a listener that forwards each event to controller.cachedPlayer.
 * Later items only swap cachedPlayer, bind the view and play, so the forwarding listener reaches
 * whichever item is current. handleVideo is a suspend state machine whose state lives in a
 * HandleVideoContinuation frame.
 */
package app.feed;

import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import app.media4.PlayerListener;

import kotlin.coroutines.Continuation;
import app.utils.CoroutineLauncher;
import app.utils.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class PlaybackCollector implements FlowCollector {
   public final FeedVideoController viewModel;

   public PlaybackCollector(FeedVideoController viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      // The cast requires the flow to emit VideoFeedItem values.
      return this.handleVideo((VideoFeedItem) value, continuation);
   }

   public final Object handleVideo(VideoFeedItem item, Continuation<? super Unit> continuation) {
      // Suspension state of this method.
      final class HandleVideoContinuation extends ContinuationImpl {
         /**
          * label holds the resume state, 0 on first entry and 1 after the setup suspension; its
          * sign bit marks a resumed call.
          */
         public int label;
         public VideoFeedItem item;
         public Object result;
         public PlaybackCollector collector;

         public HandleVideoContinuation(Continuation completion) {
            super(completion);
         }

         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            // Setting the sign bit tells handleVideo that this frame is being resumed, not passed
            // in by an outer caller.
            label |= 0x80000000;
            return PlaybackCollector.this.handleVideo(null, this);
         }
      }

      HandleVideoContinuation frame;
      if (continuation instanceof HandleVideoContinuation) {
         frame = (HandleVideoContinuation) (Object) continuation;
         // Adding MIN_VALUE clears the sign bit by overflow; for example, 0x80000001 becomes 1. A
         // frame without the bit belongs to another call and is wrapped in a new frame.
         if ((frame.label & Integer.MIN_VALUE) != 0) {
            frame.label += Integer.MIN_VALUE;
         } else {
            frame = new HandleVideoContinuation(continuation);
         }
      } else {
         frame = new HandleVideoContinuation(continuation);
      }

      Object result = frame.result;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = frame.label;
      PlaybackCollector collector;
      if (state != 0) {
         // A state other than 0 or 1 throws IllegalStateException.
         if (state != 1) {
            // Shift-decodes the error message.
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (c <= 127 && c >= 33) {
                  c -= 37;
                  int shifted = c % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  c = shifted + 33;
               }
               chars[i] = (char) c;
            }
            throw new IllegalStateException(new String(chars));
         }

         // On resume after setup, item and collector come from the frame, because invokeSuspend
         // passes null as the item.
         item = frame.item;
         collector = frame.collector;
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         PlayerListener listener = item.listener;
         FeedVideoController controller = this.viewModel;
         // cachedPlayer is updated first, so from now on events from the shared player go to this
         // item's listener.
         controller.cachedPlayer = listener;
         // compareAndSet succeeds only while playerReady is false; when it fails, the player has
         // already been through this setup path and needs only the new view and video.
         if (!controller.playerReady.compareAndSet(false, true)) {
            controller.getPlayer().bindView(item.playerView, false);
            collector = this;
            RecoVideoEntity video = item.video;
            int position = item.position;
            collector.viewModel.playVideo(video, position);
            return Unit.INSTANCE;
         }

         CoroutineDispatcher dispatcher = Dispatchers.io;
         PlayerSetupAction action = new PlayerSetupAction(controller, null);
         // Item and collector are saved in the frame before the call, because handleVideo returns
         // on suspension and re-enters through invokeSuspend.
         frame.collector = this;
         frame.item = item;
         frame.label = 1;
         // If withContext completes without suspending, execution continues to the setup below
         // within this same call.
         if (CoroutineLauncher.withContext(dispatcher, action, frame) == suspended) {
            return suspended;
         }

         collector = this;
      }

      collector.viewModel.getPlayer().attachView(item.playerView);
      final FeedVideoController controller = collector.viewModel;
      controller.getPlayer().setVolume(1.0F);
      controller.getPlayer().progressIntervalMs = 50L;
      // Forwards player events to the listener currently set on the controller.
      controller.getPlayer().addListener(new PlayerListener() {
         @Override
         public final void onError(Exception error) {
            PlayerListener current = controller.cachedPlayer;
            if (current != null) {
               current.onError(error);
            }
         }

         @Override
         public final void onIsPlayingChanged(boolean isPlaying) {
            PlayerListener current = controller.cachedPlayer;
            if (current != null) {
               current.onIsPlayingChanged(isPlaying);
            }
         }

         @Override
         public final void onPositionChanged(long position, long duration) {
            PlayerListener current = controller.cachedPlayer;
            if (current != null) {
               current.onPositionChanged(position, duration);
            }
         }

         @Override
         public final void onRenderedFirstFrame() {
            PlayerListener current = controller.cachedPlayer;
            if (current != null) {
               current.onRenderedFirstFrame();
            }
         }

         @Override
         public final void onMediaChanged(String media) {
            PlayerListener current = controller.cachedPlayer;
            if (current != null) {
               current.onMediaChanged(media);
            }
         }
      });
      RecoVideoEntity video = item.video;
      int position = item.position;
      collector.viewModel.playVideo(video, position);
      return Unit.INSTANCE;
   }
}

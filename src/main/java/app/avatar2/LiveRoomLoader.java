/*
 * Loads a user's profile for a channel id and hands it to the view model's liveData, optionally
 * followed by interest-tag work. When preload is set, requestUserInfo runs first (state 1) and a
 * non-null result is published early. Then, in every case, the request is logged and syncUser runs
 * with the listener flag (state 2). The synced user gets its live id from LiveChannelInfo and is
 * published again. With forceRefresh and non-null interest tags, a ShownCountRecorder job runs as
 * state 3. No exception is caught here, so failures propagate to the launching scope.
 */
package app.avatar2;

import logging.Logger;
import app.block.UserInfoRepository;
import app.bonus2.RebateRepository;
import app.bonus2.ShownCountRecorder;
import app.strings.ReviewConfig;
import app.ui5.PostedLiveData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.LogFormat;

import java.util.List;

public final class LiveRoomLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Resume point: 0 at start, 1 after requestUserInfo, 2 after syncUser, 3 after the interest-tag
    * job. Any other value throws.
    */
   public int label;
   public final boolean preload;
   public final String channelId;
   public final boolean listener;
   public final LiveStatusViewModel reload;
   public final boolean forceRefresh;

   public LiveRoomLoader(boolean preload, String channelId, boolean listener, LiveStatusViewModel reload, boolean forceRefresh, Continuation<? super LiveRoomLoader> continuation) {
      super(2, (Continuation) continuation);
      this.preload = preload;
      this.channelId = channelId;
      this.listener = listener;
      this.reload = reload;
      this.forceRefresh = forceRefresh;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new LiveRoomLoader(preload, channelId, listener, reload, forceRefresh, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LiveRoomLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      PostedLiveData viewModel = this.reload;
      String channelId = this.channelId;
      int i = 0;
      synced: {
         fetched: {
            if (label != 0) {
               if (label != 1) {
                  if (label != 2) {
                     // State 3 only checks that the interest-tag job did not fail, then finishes.
                     if (label == 3) {
                        ResultKt.throwOnFailure(result);
                        return Unit.INSTANCE;
                     }
                     char[] cs = new char[47];
                     for (; i < 47; i++) {
                        int charAt = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                           charAt -= 37;
                           int shifted = charAt % 94;
                           if (shifted < 0) {
                              shifted += 94;
                           }
                           charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                     }
                     String message = new String(cs);
                     throw new IllegalStateException(message);
                  }
                  // State 2 resumes after syncUser and jumps straight to handling the synced user.
                  ResultKt.throwOnFailure(result);
                  break synced;
               }
               // State 1 resumes after requestUserInfo and falls through to publish that early
               // result.
               ResultKt.throwOnFailure(result);
            } else {
               ResultKt.throwOnFailure(result);
               // Without preload, the first request is skipped and control goes straight to the
               // sync.
               if (!preload) {
                  break fetched;
               }
               UserInfoRepository repository = UserInfoRepository.INSTANCE;
               this.label = 1;
               result = repository.requestUserInfo(channelId, this);
               if (result == suspended) {
                  return suspended;
               }
            }
            UserInfo info = (UserInfo) result;
            // A null preload result is ignored, and the sync below still runs.
            if (info != null) {
               viewModel.liveData.i5(info);
            }
         }
         // Both paths reach this point, so the sync always happens whether or not preload ran or
         // returned a user.
         Logger logger = Logger.INSTANCE;
         String tag = ReviewConfig.decodeString("YwivMrjsZQ");
         LogFormat.appendAndLog("kixRix[svoYwiv5 ", new StringBuilder(), channelId, tag);
         UserInfoRepository repository = UserInfoRepository.INSTANCE;
         String source = ReviewConfig.decodeString("lsqitekicwls{");
         // label is set before syncUser, so a suspended call resumes in state 2.
         this.label = 2;
         result = repository.syncUser(channelId, source, this, listener);
         if (result == suspended) {
            return suspended;
         }
      }
      UserInfo info = (UserInfo) result;
      if (info != null) {
         LiveChannelInfo liveChannelInfo = info.getLiveChannelInfo();
         String liveId;
         // Missing channel info and a null live id both become an empty string built from a
         // zero-length array, so setLiveId never receives null.
         if (liveChannelInfo == null || (liveId = liveChannelInfo.getLiveId()) == null) {
            char[] cs = new char[0];
            liveId = new String(cs);
         }
         info.setLiveId(liveId);
         viewModel.liveData.i5(info);
         // The follow-up runs only when forceRefresh is set and the tag list is non-null. An empty
         // list still proceeds.
         if (forceRefresh) {
            List<String> interestTags = info.getInterestTags();
            if (interestTags != null) {
               RebateRepository rebates = RebateRepository.INSTANCE;
               this.label = 3;
               rebates.getClass();
               Object outcome = qOz.gK.eI(app.utils.Q5.fg, new ShownCountRecorder(interestTags, null), this);
               // Only a COROUTINE_SUSPENDED outcome pauses the body, which later resumes in state
               // 3. Any other outcome is discarded and the body finishes.
               if ((outcome != suspended ? Unit.INSTANCE : outcome) == suspended) {
                  return suspended;
               }
            }
         }
      }
      return Unit.INSTANCE;
   }
}

package app.gamelaunch;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import logging.Logger;
import app.experience.GameRoomActivity;
import app.experience.WebPayActivity;
import app.net5.Result2;
import app.net5.ResultHelpersKt;
import app.search2.PageSuspendCall;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;
import com.syradex.lite.vibe.app.lib_commons.model.live.GetGameInfoRsp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.BuildersKt;

import app.utils.Q5;

public final class GameLauncher {

   /**
    * Suspends to fetch game info on a background dispatcher, then opens the pay page and the game
    * room. It always completes with Unit: a failed lookup is only logged, and a response missing
    * its URL, name or id opens nothing.
    */
   public static final Object launchGame(AppCompatActivity activity, String gameId, Continuation continuation) {
      Context context = activity;
      String requestedGameId = gameId;
      LaunchGameContinuation state;
      resolve: {
         // The caller's state is reused only when its sign bit is set, which marks a resumption
         // from invokeSuspend. Otherwise it is wrapped in a fresh state object.
         if (continuation instanceof LaunchGameContinuation) {
            state = (LaunchGameContinuation) continuation;
            int pendingLabel = state.label;
            if ((pendingLabel & Integer.MIN_VALUE) != 0) {
               // Clears the marker so that label holds the plain resume point again.
               state.label = pendingLabel - Integer.MIN_VALUE;
               break resolve;
            }
         }

         state = new LaunchGameContinuation(continuation);
      }

      Object result = state.result;
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = state.label;
      if (label != 0) {
         // Only labels 0 and 1 exist. Any other value is rejected here.
         if (label != 1) {
            // rotate printable ASCII characters back by four
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               if (ch <= 127 && ch >= 33) {
                  ch -= 37;
                  int shifted = ch % 94;
                  if (shifted < 0) {
                     shifted += 94;
                  }
                  ch = shifted + 33;
               }
               chars[i] = (char) ch;
            }
            String message = new String(chars);
            throw new IllegalStateException(message);
         }
         // On resume the arguments arrive as null, so the values saved before suspending are
         // restored.
         requestedGameId = state.gameId;
         context = state.context;
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         String tag = ReviewConfig.decodeString("VigsqqirhKeqiRsxmjmgexmsrMrxirx");
         StringBuilder builder = new StringBuilder();
         builder.append(ReviewConfig.decodeString("GpmgoKeqiRsxmjmgexmsrYwiGewi mrzsoi "));
         builder.append(activity);
         builder.append(' ');
         builder.append(gameId);
         Logger.INSTANCE.debug(tag, builder.toString());
         // The arguments must be saved before suspending, because invokeSuspend re-enters with
         // null for both.
         state.context = activity;
         state.gameId = gameId;
         state.label = 1;
         // If this suspends, invokeSuspend re-enters launchGame later with label 1.
         result = BuildersKt.withContext(Q5.fg, new PageSuspendCall(gameId, null), state);
         if (result == suspended) {
            return suspended;
         }
      }

      Result2 response = (Result2) result;
      boolean failed = response instanceof Result2.Failure;
      if (!failed && response instanceof Result2.Success) {
         GetGameInfoRsp info = (GetGameInfoRsp) ((Result2.Success) response).getValue();
         String tag = ReviewConfig.decodeString("VigsqqirhKeqiRsxmjmgexmsrMrxirx");
         StringBuilder builder = new StringBuilder();
         builder.append(ReviewConfig.decodeString("srGpmgoKeqiRsxmjmgexmsr kixKeqiMrjs wyggiww "));
         builder.append(info);
         Logger.INSTANCE.debug(tag, builder.toString());
      }

      if (failed) {
         String tag = ReviewConfig.decodeString("VigsqqirhKeqiRsxmjmgexmsrMrxirx");
         StringBuilder builder = new StringBuilder();
         builder.append(ReviewConfig.decodeString("srGpmgoKeqiRsxmjmgexmsr kixKeqiMrjs jempyvi "));
         builder.append(requestedGameId);
         Logger.error(tag, builder.toString());
      }

      // Only a success value reaches the launch below. The game info is re-read and null-checked
      // before each field is used.
      GetGameInfoRsp rsp = (GetGameInfoRsp) ResultHelpersKt.getOrNull(response);
      if (rsp != null) {
         GameInfo gameInfo = rsp.getGameInfo();
         if (gameInfo != null) {
            String gameUrl = gameInfo.getGameUrl();
            if (gameUrl != null) {
               gameInfo = rsp.getGameInfo();
               if (gameInfo != null) {
                  int type = gameInfo.getType();
                  gameInfo = rsp.getGameInfo();
                  if (gameInfo != null) {
                     String gameName = gameInfo.getGameName();
                     if (gameName != null) {
                        gameInfo = rsp.getGameInfo();
                        if (gameInfo != null) {
                           String id = gameInfo.getGameId();
                           if (id != null) {
                              // The pay page is launched before the game room is started.
                              WebPayActivity.Launcher.launch(context, WebPayActivity.PAY_URL, false, null, null, null);
                              int defaultIndex = GameRoomActivity.defaultIndex;
                              // rotate printable ASCII characters back by four
                              char[] chars = new char[9];
                              for (int i = 0; i < 9; i++) {
                                 int ch = "leppckeqi".charAt(i);
                                 if (ch <= 127 && ch >= 33) {
                                    ch -= 37;
                                    int shifted = ch % 94;
                                    if (shifted < 0) {
                                       shifted += 94;
                                    }
                                    ch = shifted + 33;
                                 }
                                 chars[i] = (char) ch;
                              }
                              GameRoomActivity.Launcher.start(context, gameUrl, type, gameName, id, new String(chars));
                              return Unit.INSTANCE;
                           }
                        }

                        return Unit.INSTANCE;
                     }
                  }

                  return Unit.INSTANCE;
               }

               return Unit.INSTANCE;
            }
         }
      }

      return Unit.INSTANCE;
   }
}

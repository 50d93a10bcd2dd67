/*
 * Runs as a coroutine state machine that fetches user info for a live room and, on a successful
 * response, switches context to update the room's experience-call flag. label records the resume
 * point: 0 starts the request, 1 resumes with the API response, 2 resumes after the context
 * switch. Exceptions from the request, from later resume checks and from response handling are
 * caught and passed to an exception logger, not rethrown. Either way the block finishes with Unit.
 */
package app.vibe.tasks;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;

import logging.Logger;

import app.api3.UserApi;

import app.call.controller.events.LiveRoomActivity;

import app.net5.GsonFactory;

import app.response.ApiResponse;

import app.strings.StringTable.ReviewConfig;

import kotlin.coroutines.CoroutineContext;
import app.utils.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.utils.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

import dispatchers.DispatcherProvider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import logging.ExceptionLogger;

public final class FetchUserLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LiveRoomActivity player;
   /**
    * Resume point of the state machine; it is set before each suspending call so the next
    * invokeSuspend continues at the right step.
    */
   public int label;

   public FetchUserLambda(LiveRoomActivity player, Continuation<? super FetchUserLambda> completion) {
      super(2, (Continuation) completion);
      this.player = player;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each launch gets a fresh instance bound to the same activity, so every run starts at label
      // 0.
      return (Continuation<Unit>) (Continuation) new FetchUserLambda(this.player, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a new instance through create and runs it from the start with Unit as the initial
      // result.
      return ((FetchUserLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      int index = 0;
      done: {
         Exception error;
         failed: {
            // Any label other than 0, 1 or 2 is an impossible resume state and throws
            // IllegalStateException with the message built below.
            if (label != 0) {
               if (label != 1) {
                  if (label == 2) {
                     try {
                        // After the context switch only the resume result needs checking; a failed
                        // result throws and is logged.
                        ResultKt.throwOnFailure(result);
                        break done;
                     } catch (Exception e) {
                        error = e;
                        break failed;
                     }
                  }
                  char[] chars = new char[47];
                  for (; index < 47; index++) {
                     int ch = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
                     // Printable ASCII characters are rotated within the 33..126 range
                     if (ch <= 127 && ch >= 33) {
                        // Subtracting 37 folds the 33 offset and the rotation into one step;
                        // Java's % keeps the sign, so a character of 34 gives -3, which the next
                        // branch lifts to 91 and then to 124.
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                           shifted += 94;
                        }
                        ch = shifted + 33;
                     }
                     chars[index] = (char) ch;
                  }
                  String message = new String(chars);
                  throw new IllegalStateException(message);
               }
               try {
                  ResultKt.throwOnFailure(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               // On first entry a failed start result is rethrown here, outside the try, so it is
               // not logged.
               ResultKt.throwOnFailure(result);
               try {
                  UserApi api = GsonFactory.getInstance(UserApi.class, true, true);
                  char[] chars = new char[19];
                  for (; index < 19; index++) {
                     int ch = "gerci|tivmirgicgepp".charAt(index);
                     if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                           shifted += 94;
                        }
                        ch = shifted + 33;
                     }
                     chars[index] = (char) ch;
                  }
                  String key = new String(chars);
                  // label is set to 1 before the call so that, if it suspends, the resumed call
                  // enters the response handling with the API result.
                  this.label = 1;
                  result = api.getUserInfo(key, this);
                  // A suspended return hands control back to the caller; otherwise result already
                  // holds the response and execution falls through to the handling below.
                  if (result == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }
            try {
               // Reached both directly from label 0 and on resume at label 1; in either case
               // result holds the ApiResponse.
               ApiResponse response = (ApiResponse) result;
               // A response that is not successful ends the run quietly, with nothing updated and
               // nothing logged.
               if (response.isSuccess()) {
                  CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
                  CoroutineContext context = DispatcherProvider.INSTANCE;
                  LiveRoomActivity player = this.player;
                  UpdateExperienceLambda update = new UpdateExperienceLambda(player, response, null);
                  this.label = 2;
                  // UpdateExperienceLambda runs in the provided context with this block as
                  // continuation; a later resume enters at label 2.
                  if (CoroutineLauncher.withContext(context, update, this) == suspended) {
                     return suspended;
                  }
               }
               break done;
            } catch (Exception e) {
               error = e;
            }
         }
         Logger logger = Logger.INSTANCE;
         String tag = ReviewConfig.decodeString("GlexEgx");
         // Every caught error ends up here and is logged with the tag decoded above; the method
         // then returns Unit just as on success.
         ExceptionLogger.log("i>", new StringBuilder(), error, tag);
      }

      return Unit.INSTANCE;
   }
}

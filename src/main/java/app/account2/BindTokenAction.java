/*
 * Sends the user's token and a source string through LoginAccountApi.logoutAccount as a coroutine
 * body, then updates the active flag on the given AccountEvents. invokeSuspend resumes by label.
 * At 0 it sends the request, and at 1 it handles the response delivered in result. active is
 * cleared only when the response reports success, or when an exception is caught, in which case
 * the error is logged first. A non-success response leaves active unchanged.
 */
package app.account2;

import logging.Logger;
import app.api3.LoginAccountApi;
import app.net5.GsonFactory;
import app.response.ApiResponse;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * label records the resume point. The other fields are the captured arguments, and create copies
 * them into each new instance.
 */
public final class BindTokenAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final UserInfo $userInfo;
   public final String $source;
   public final AccountEvents $callback;

   public BindTokenAction(UserInfo userInfo, String source, AccountEvents callback, Continuation<? super BindTokenAction> completion) {
      super(2, (Continuation) completion);
      this.$userInfo = userInfo;
      this.$source = source;
      this.$callback = callback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      String source = this.$source;
      AccountEvents callback = this.$callback;
      return (Continuation<Unit>) (Continuation) new BindTokenAction(this.$userInfo, source, callback, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((BindTokenAction) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      // The callback is read once before the state machine, so the success path and the error path
      // update the same instance.
      AccountEvents callback = this.$callback;
      done: {
         Exception error;
         failed: {
            if (state != 0) {
               // Any label other than 0 or 1 is invalid here and throws IllegalStateException.
               if (state != 1) {
                  // printable ASCII is shifted back to recover the text
                  char[] chars = new char[47];
                  for (int index = 0; index < 47; index++) {
                     int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(index);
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
                  throw new IllegalStateException(new String(chars));
               }

               try {
                  // A failure delivered on resume is rethrown here and handled by the logging path
                  // below.
                  ResultKt.throwOnFailure(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               // This call sits outside the try, so a failure passed in on first entry propagates
               // to the caller.
               ResultKt.throwOnFailure(result);

               try {
                  LoginAccountApi api = GsonFactory.getInstance(LoginAccountApi.class, true, true);
                  String token = this.$userInfo.getToken();
                  // A null token is sent as an empty string instead of aborting the request.
                  if (token == null) {
                     token = "";
                  }
                  String source = this.$source;
                  // label must be 1 before the call so that a resumed invokeSuspend goes straight
                  // to response handling.
                  this.label = 1;
                  result = api.logoutAccount(token, source, this);
                  if (result == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }

            try {
               // If result is not an ApiResponse, the ClassCastException is caught and handled
               // like a request failure.
               if (((ApiResponse) result).isSuccess()) {
                  callback.active = false;
               }

               break done;
            } catch (Exception e) {
               error = e;
            }
         }

         // printable ASCII is shifted back to recover the text
         char[] chars = new char[14];
         for (int index = 0; index < 14; index++) {
            int code = "EggsyrxRixMqtp".charAt(index);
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
         // Logger.error receives the shifted text and the exception message, with a null message
         // turned into the text "null".
         Logger.error(new String(chars), String.valueOf(error.getMessage()));
         // After any exception active is also cleared, so neither a success nor an error leaves
         // the flag set.
         callback.active = false;
      }

      return Unit.INSTANCE;
   }
}

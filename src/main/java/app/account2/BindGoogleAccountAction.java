/*
 * Runs one server request that binds a Google identity (uid, nickname, avatar URL and platform)
 * and acts on the result, as a coroutine body. invokeSuspend is a resumable state machine keyed on
 * label. On first entry it sends the request and may return the suspension marker. On resume it
 * reads the response from result. A successful response with a non-empty access token posts a
 * StringPair of the uid and token on the EventBus. A failed response shows its message as a toast
 * and clears Google sign-in credentials through the top activity. Any caught exception is logged
 * and also clears credentials.
 */
package app.account2;

import android.app.Activity;

import app.activity.ActivityTracker2;
import logging.Logger;
import app.activity.ToastUtils;
import app.api3.AccountApi;
import app.call.model.StringPair;
import app.facebook.GoogleSignInHelper;
import app.net5.GsonFactory;
import app.response.ApiResponse;
import app.strings.StringFog;

import com.syradex.lite.vibe.app.lib_commons.model.BindGoogleAccountResult;

import eventbus.EventBus;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The captured arguments are final fields so that create can copy them into a new instance. label
 * records where a resumed call continues.
 */
public final class BindGoogleAccountAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final String $googleUid;
   public final String $nickname;
   public final String $avatarUrl;
   public final String $platform;

   public BindGoogleAccountAction(String googleUid, String nickname, String avatarUrl, String platform, Continuation<? super BindGoogleAccountAction> completion) {
      super(2, (Continuation) completion);
      this.$googleUid = googleUid;
      this.$nickname = nickname;
      this.$avatarUrl = avatarUrl;
      this.$platform = platform;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each launch gets its own instance bound to the given completion. Its label therefore
      // starts at 0 and is not shared with this object.
      return (Continuation<Unit>) (Continuation) new BindGoogleAccountAction(this.$googleUid, this.$nickname, this.$avatarUrl, this.$platform, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Starts a fresh copy and runs it with Unit as the initial result.
      return ((BindGoogleAccountAction) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      done: {
         Exception error;
         failed: {
            // label 0 means first entry. label 1 means the call resumed after bindGoogleAccount
            // suspended. Any other value throws IllegalStateException.
            if (state != 0) {
               if (state != 1) {
                  // printable ASCII is shifted back to recover the text
                  char[] chars = new char[47];
                  // Codes 33..127 are moved down by 37 and wrapped into the 94 values starting at
                  // 33. Java's % keeps the sign, so for codes 33..36 the negative remainder needs
                  // 94 added back. Other codes are copied unchanged.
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
                  // On resume, result holds either the response or a failure. throwOnFailure
                  // rethrows a failure, and the catch sends it to the logging path.
                  ResultKt.throwOnFailure(result);
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            } else {
               // This call sits outside the try. A failure passed in on first entry therefore
               // propagates to the caller instead of being logged.
               ResultKt.throwOnFailure(result);

               try {
                  AccountApi api = GsonFactory.getInstance(AccountApi.class, true, true);
                  String googleUid = this.$googleUid;
                  String nickname = this.$nickname;
                  String avatarUrl = this.$avatarUrl;
                  String platform = this.$platform;
                  // label is set before the call because a suspended call resumes this same
                  // object. The next invokeSuspend reads label to skip straight to response
                  // handling.
                  this.label = 1;
                  result = api.bindGoogleAccount(googleUid, nickname, avatarUrl, platform, this);
                  // A suspended call returns the marker upward. The response arrives later through
                  // result, with label 1.
                  if (result == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  error = e;
                  break failed;
               }
            }

            try {
               ApiResponse response = (ApiResponse) result;
               if (response.isSuccess()) {
                  String accessToken = ((BindGoogleAccountResult) response.getData()).getAccessToken();
                  // A null or empty token skips the post. The call still counts as a success and
                  // leaves credentials alone.
                  if (accessToken != null && accessToken.length() != 0) {
                     String token = ((BindGoogleAccountResult) response.getData()).getAccessToken();
                     if (token == null) {
                        token = "";
                     }
                     EventBus.post(new StringPair(this.$googleUid, token));
                  }
                  break done;
               }
               // When no activity is on top, only the toast is shown and credentials are not
               // cleared.
               ToastUtils.showShortToast(response.getMsg());
               Activity activity = ActivityTracker2.getTopActivity(ActivityTracker2.INSTANCE);
               if (activity != null) {
                  GoogleSignInHelper helper = new GoogleSignInHelper(activity);
                  // printable ASCII is shifted back to recover the text
                  char[] chars = new char[10];
                  for (int index = 0; index < 10; index++) {
                     int code = "fmrhcivvsv".charAt(index);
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
                  helper.clearCredentials(new String(chars));
               }
               break done;
            } catch (Exception e) {
               error = e;
            }
         }

         // This runs for any caught exception: from the request, from the resume, or from response
         // handling, such as the cast of result to ApiResponse. A null message becomes the text
         // "null" through String.valueOf.
         Logger.error(StringFog.decrypt("EggsyrxRixMqtp"), String.valueOf(error.getMessage()));
         Activity activity = ActivityTracker2.getTopActivity(ActivityTracker2.INSTANCE);
         if (activity != null) {
            (new GoogleSignInHelper(activity)).clearCredentials(StringFog.decrypt("fmrhci|gitxmsr"));
         }
      }

      return Unit.INSTANCE;
   }
}

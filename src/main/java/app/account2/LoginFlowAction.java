/*
 * Runs a guest login for an account string as a coroutine and reports the outcome. invokeSuspend
 * has three stages. At label 0 it sends a tracking event with the account and calls guestLogin. At
 * label 1 it handles the login response. At label 2 it resumes after an error toast was shown on
 * the main dispatcher, reading the response back from the response field. On success the user is
 * stored in UserRepository, broadcast with AccountEvents.broadcastLogin and reported with
 * AccountEvents.reportUserInfo. A failed response calls onLoginFailed and, unless the status is
 * 4501, sends an error event. An exception reports status -1, shows a fixed string resource as a
 * toast and sends an error event with the exception text.
 */
package app.account2;

import app.tracking3.RequestParams;

import app.config3.MapStore;

import logging.AppLog;
import app.activity.AppResources;
import app.activity.ToastUtils;
import app.service2.ApiLocator;
import app.api3.LoginAccountApi;
import app.core2.AppConfigResolver;
import app.net5.GsonFactory;
import app.analytics.EventLogger;
import app.response.ApiResponse;
import app.session.UserSession;
import app.strings.StringFog;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.UserData;
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * response is a field because local variables do not survive a suspension. The label 2 branch
 * reads it back after the toast.
 */
public final class LoginFlowAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $account;
   public final AccountEvents this$0;
   public int label;
   public ApiResponse response;

   public LoginFlowAction(String account, AccountEvents events, Continuation<? super LoginFlowAction> completion) {
      super(2, (Continuation) completion);
      this.$account = account;
      this.this$0 = events;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each launch gets its own copy with label 0, sharing only the captured account and the
      // AccountEvents instance.
      return (Continuation<Unit>) (Continuation) new LoginFlowAction(this.$account, this.this$0, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((LoginFlowAction) (Object) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int state = this.label;
      done: {
         Exception error;
         failed: {
            ApiResponse response;
            // The nested labels choose the next step. Breaking afterToast or responseFailed leads
            // to failure reporting using response. Breaking failed leads to exception reporting.
            // Breaking done skips both.
            responseFailed: {
               afterToast: {
                  Object loginResult;
                  if (state != 0) {
                     if (state != 1) {
                        // label 2 means withContext suspended while showing the toast. The
                        // response saved before suspending is restored here.
                        if (state == 2) {
                           response = this.response;
                           try {
                              ResultKt.throwOnFailure(result);
                              // Breaking out here reaches the same failure reporting as the path
                              // where the toast did not suspend.
                              break afterToast;
                           } catch (Exception e) {
                              error = e;
                              break failed;
                           }
                        }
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
                        // label 1: the guestLogin result arrives through result, and a delivered
                        // failure is rethrown into the exception path.
                        ResultKt.throwOnFailure(result);
                        loginResult = result;
                     } catch (Exception e) {
                        error = e;
                        break failed;
                     }
                  } else {
                     // This call sits outside the try, so a failure passed in on first entry
                     // propagates to the caller.
                     ResultKt.throwOnFailure(result);

                     try {
                        String account = this.$account;
                        MapStore requestEvent = ApiLocator.getService(StringFog.decrypt("kyiwxcpskmrcviuyiwx"));
                        String key = StringFog.decrypt("wgiri");
                        // A null account is replaced by a StringFog value before it is put into
                        // the tracking event.
                        String value = account == null ? StringFog.decrypt("") : account;
                        // The service is cast to RequestParams. Any other type throws
                        // ClassCastException, which is handled like a request failure.
                        RequestParams params = (RequestParams) requestEvent;
                        params.put(key, value);
                        params.send();
                        LoginAccountApi api = GsonFactory.getInstance(LoginAccountApi.class, true, true);
                        String loginAccount = this.$account;
                        String clientId = AppConfigResolver.resolveValue();
                        // label is set before the suspending call so that the resumed
                        // invokeSuspend continues with response handling.
                        this.label = 1;
                        loginResult = api.guestLogin(loginAccount, clientId, this);
                        if (loginResult == suspended) {
                           return suspended;
                        }
                     } catch (Exception e) {
                        error = e;
                        break failed;
                     }
                  }

                  try {
                     response = (ApiResponse) loginResult;
                     if (response.isSuccess()) {
                        UserData data = (UserData) response.getData();
                        // isNew is false when data is null. When the server flags a new user, it
                        // is passed to broadcastLogin below.
                        boolean isNew = data != null && data.getIsNew();
                        UserInfo userInfo = ((UserData) response.getData()).getUserInfo();
                        // The user action is logged with the server status before the null check,
                        // so it is recorded even when userInfo is missing.
                        EventLogger.logUserAction(userInfo, this.$account, response.getStatus());
                        // With no user info, the method logs a retry event and returns Unit. It
                        // does not call onLoginFailed or broadcastLogin.
                        if (userInfo == null) {
                           // printable ASCII is shifted back to recover the text
                           char[] chars = new char[9];
                           for (int index = 0; index < 9; index++) {
                              int code = "ywiv rypp".charAt(index);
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
                           EventLogger.logRetry(new String(chars), this.$account);
                           return Unit.INSTANCE;
                        }
                        // The setting is set to true when no gender edit is needed. It is
                        // considered for clearing only when an edit is needed, base info is
                        // unfinished and the user is not in the anchor role. Otherwise it is left
                        // untouched.
                        if (!((UserData) response.getData()).isNeedEditGender()) {
                           UserRepository.setBoolSetting(true);
                        } else if (!userInfo.isBaseInfoFinish()) {
                           if (!UserRepository.isAnchorRole()) {
                              // 62 is never among the values, so the flag ends up cleared
                              int[] values = {7, 8, 9};
                              int index = 0;
                              while (true) {
                                 if (index < 3) {
                                    if (62 != values[index]) {
                                       index++;
                                       continue;
                                    }
                                    // The flag survives only when a match is combined with
                                    // isEnabled() returning true. Every other exit falls through
                                    // to the clear.
                                    if (AppConfigResolver.isEnabled()) {
                                       break;
                                    }
                                 }
                                 UserRepository.setBoolSetting(false);
                                 break;
                              }
                           }
                        }
                        UserRepository repository = UserRepository.INSTANCE;
                        // The update runs before broadcastLogin, which then receives
                        // repository.userState as read after the update.
                        repository.update(userInfo);
                        String account = this.$account;
                        AppLog.info(StringFog.decrypt("EggsyrxRixMqtp"), StringFog.decrypt("srKyiwxPskmrWyg 1B "));
                        // broadcastLogin is called with 0 and true, the isNew flag computed above,
                        // the user state and the account.
                        AccountEvents.broadcastLogin(0, true, isNew, repository.userState, account);
                        if (((UserData) response.getData()).getIsNew()) {
                           EventLogger.showAlert(StringFog.decrypt("kyiwx"));
                        }
                        AccountEvents.reportUserInfo(this.this$0, userInfo, StringFog.decrypt("kyiwxPskmr"));
                        break done;
                     }
                     String msg = response.getMsg();
                     // A null message skips the toast and goes directly to failure reporting.
                     if (msg == null) {
                        break responseFailed;
                     }
                     MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                     ErrorToastAction toastAction = new ErrorToastAction(msg, null);
                     // The response and label 2 are stored before withContext so that a resumed
                     // invokeSuspend can find them.
                     this.response = response;
                     this.label = 2;
                     // If withContext finishes without suspending, execution leaves afterToast and
                     // continues into failure reporting, just like the resumed path.
                     if (BuildersKt.withContext(mainDispatcher, toastAction, this) == suspended) {
                        return suspended;
                     }
                  } catch (Exception e) {
                     error = e;
                     break failed;
                  }
               }
            }

            try {
               AccountEvents events = this.this$0;
               int status = response.getStatus();
               String msg = response.getMsg();
               if (msg == null) {
                  // A null message is passed to onLoginFailed as an empty string.
                  msg = "";
               }
               AccountEvents.onLoginFailed(events, status, msg, this.$account);
               // Status 4501 goes to EventLogger.logUserAction instead of the error tracking event.
               if (response.getStatus() != 4501) {
                  String message = response.getMsg();
                  if (message == null) {
                     message = "";
                  }
                  String account = this.$account;
                  int errorStatus = response.getStatus();
                  // The error event carries the message, the resolved client value, the account
                  // (replaced by a StringFog value when null) and the status as a decimal string.
                  MapStore errorEvent = ApiLocator.getService(StringFog.decrypt("kyiwxcpskmrcivvsv"));
                  String messageKey = StringFog.decrypt("qwk");
                  RequestParams params = (RequestParams) errorEvent;
                  params.put(messageKey, message);
                  params.put(StringFog.decrypt("hmhcgpmirx"), AppConfigResolver.resolveValue());
                  params.put(StringFog.decrypt("wgiri"), account == null ? StringFog.decrypt("") : account);
                  params.put(StringFog.decrypt("gshi"), String.valueOf(errorStatus));
                  params.send();
                  break done;
               }
               // For 4501, the user action is logged with a null user and the response status.
               EventLogger.logUserAction(null, this.$account, response.getStatus());
               break done;
            } catch (Exception e) {
               // An exception raised after onLoginFailed in the block above leads to a second
               // onLoginFailed call, with -1, in the code below.
               error = e;
            }
         }

         AccountEvents events = this.this$0;
         // The exception path always reports status -1 with an empty message, whatever the server
         // returned.
         AccountEvents.onLoginFailed(events, -1, "", this.$account);
         ToastUtils.showShortToast(AppResources.getStringById(R.string.login_request_failed));
         // The full toString of the exception is used, so the event includes the exception class
         // name as well as its message.
         String message = error.toString();
         String account = this.$account;
         MapStore errorEvent = ApiLocator.getService(StringFog.decrypt("kyiwxcpskmrcivvsv"));
         String messageKey = StringFog.decrypt("qwk");
         RequestParams params = (RequestParams) errorEvent;
         params.put(messageKey, message);
         params.put(StringFog.decrypt("hmhcgpmirx"), AppConfigResolver.resolveValue());
         params.put(StringFog.decrypt("wgiri"), account == null ? StringFog.decrypt("") : account);
         params.put(StringFog.decrypt("gshi"), String.valueOf(-1));
         params.send();
      }

      // Unit is returned on every path that neither suspends nor throws.
      return Unit.INSTANCE;
   }
}

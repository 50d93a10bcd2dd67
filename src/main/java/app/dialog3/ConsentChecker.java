/*
 * Suspending task that decides whether the consent dialog should be shown and returns that
 * decision as a Boolean. It returns false at once unless GarveFenHelper.isInterviewee and
 * AppConfig.isLegacyMode both hold. Otherwise it fetches content through the primary RpcApi and
 * reads a per-user boolean preference. It then runs ConsentDialogShower on the main dispatcher
 * with the response and that flag. The label field records the resume point: 0 is a fresh start, 1
 * is after the fetch and 2 is after the main-thread step. Any other label throws
 * IllegalStateException.
 */
package app.dialog3;

import app.bootstrap2.AppConfig;
import app.fragment.PrefsStore;
import app.offline.GarveFenHelper;
import app.playback.Result2;
import app.rpc3.PrimaryServiceHolder;
import app.rpc3.RpcApi;
import app.text.CharArrays;
import app.user.UserRepository;

import com.syradex.lite.vibe.app.internal.dialog.GuideDialogController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class ConsentChecker extends SuspendLambda implements Function2<Object, Object, Object> {
   public int label;
   public final GuideDialogController dialog;

   public ConsentChecker(GuideDialogController dialog, Continuation<? super ConsentChecker> completion) {
      super(2, (Continuation) completion);
      this.dialog = dialog;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each invocation gets a new instance bound to the new completion, so it always starts at
      // label 0 with the same controller.
      return (Continuation<Unit>) (Continuation) new ConsentChecker(this.dialog, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((ConsentChecker) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      int label = this.label;
      if (label != 0) {
         if (label != 1) {
            // Label 2 resumes with the Boolean produced by ConsentDialogShower through withContext
            // and returns it unboxed.
            if (label == 2) {
               ResultKt.throwOnFailure(result);
               return ((Boolean) result).booleanValue();
            }
            // Shift-decodes the obfuscated message
            char[] chars = new char[47];
            for (int i = 0; i < 47; i++) {
               int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
               // Only codes 33 to 127 are changed: 37 is subtracted, the value is wrapped into 0
               // to 93 and 33 is added. For example, code 100 becomes 63 and then 96, while a
               // space passes through unchanged.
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
         ResultKt.throwOnFailure(result);
      } else {
         ResultKt.throwOnFailure(result);
         // Both checks must pass before any network call is made; failing either one reports that
         // no dialog was shown.
         if (!GarveFenHelper.isInterviewee() || !AppConfig.isLegacyMode()) {
            return false;
         }
         RpcApi api = PrimaryServiceHolder.getInstance();
         // The label is set before the call, so a suspended fetch resumes in the label 1 branch,
         // which then falls through to the response handling below.
         this.label = 1;
         result = api.fetchContent(this);
         if (result == coroutineSuspended) {
            return coroutineSuspended;
         }
      }
      Result2 resp = (Result2) result;
      StringBuilder builder = new StringBuilder();
      // Shift-decodes the preference key prefix
      char[] keyChars = new char[33];
      for (int i = 0; i < 33; i++) {
         int c = "oi}cerglsvcwls{cmrxvshygichmepskc".charAt(i);
         if (c <= 127 && c >= 33) {
            c -= 37;
            int shifted = c % 94;
            if (shifted < 0) {
               shifted += 94;
            }
            c = shifted + 33;
         }
         keyChars[i] = (char) c;
      }
      CharArrays.appendTo(keyChars, builder);
      // The key is the decoded prefix followed by the current uid, so the stored flag is separate
      // for each user.
      String key = builder.append(UserRepository.getUid()).toString();
      // The default is TRUE, so a user with no stored value is treated as if the flag were set,
      // and the dialog may still show.
      boolean keyExists = PrefsStore.getBoolean(key, Boolean.TRUE);
      MainCoroutineDispatcher main = Dispatchers.getMain();
      ConsentDialogShower shower = new ConsentDialogShower(resp, keyExists, this.dialog, null);
      // The label is set to 2 before switching to the main dispatcher, so resumption returns the
      // shower's Boolean directly.
      this.label = 2;
      result = BuildersKt.withContext(main, shower, this);
      if (result == coroutineSuspended) {
         return coroutineSuspended;
      }
      return ((Boolean) result).booleanValue();
   }
}

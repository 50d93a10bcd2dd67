/*
 * Suspend state machine that asks the primary RPC service for the settings of the extra gift
 * notice popup type and then finishes with Unit. label records where to resume: 0 on first entry,
 * 1 after fetchSettings has been started.
 */
package app.dialog3;

import app.popup2.PopupType;
import app.rpc3.PrimaryServiceHolder;
import app.rpc3.RpcApi;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class GiftNoticePopupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Resume point of the state machine; only 0 and 1 are valid values.
   */
  public int label;

  // Not meant to be called directly
  public GiftNoticePopupCoroutine() {
    super(0);
    throw null;
  }

  public GiftNoticePopupCoroutine(int arity, Continuation completion) {
    super(arity, completion);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    int state = this.label;
    if (state != 0) {
      // Any label other than 0 or 1 is a state this machine never sets, so it throws
      // IllegalStateException with the decoded message.
      if (state != 1) {
        // Decode the error message character by character
        char[] chars = new char[47];
        for (int i = 0; i < 47; i++) {
          int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
          if (code <= 127 && code >= 33) {
            int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
            if (shifted < 0) {
              shifted += 94;
            }
            code = shifted + 33;
          }
          chars[i] = (char) code;
        }
        throw new IllegalStateException(new String(chars));
      }
      // This is the resume after fetchSettings suspended; any failure it produced is rethrown, and
      // the fetched value itself is not used.
      ResultKt.throwOnFailure(result);
    } else {
      ResultKt.throwOnFailure(result);
      RpcApi api = PrimaryServiceHolder.getInstance();
      PopupType type = PopupType.POPUP_TYPE_EXTRA_GIFT_SPECIE_NOTICE;
      // label must be set before the call, so that when fetchSettings suspends and later resumes
      // this continuation, execution continues in state 1 instead of starting over.
      this.label = 1;
      // Returning the suspended marker tells the caller the coroutine has not finished; a direct
      // return from fetchSettings instead falls through to Unit.
      if (api.fetchSettings(type, this) == suspended) {
        return suspended;
      }
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    // Builds a fresh instance with arity 2; the value argument is not used.
    return new GiftNoticePopupCoroutine(2, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((GiftNoticePopupCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }
}

/*
 * Resolves the first CachedMessage from the flow that RemoteServiceClient.fetchDetails builds, and
 * wraps its CallRebateStatus payload, expiresAt and headers in a Success. invokeSuspend runs in
 * two steps selected by label, so the same object can be entered again after FlowKt.first
 * suspends. Failures inside either step or during the mapping all leave through
 * ErrorResults.failure.
 */
package app.details;

import app.strings.ReviewConfig;

import app.publish.CallRebateStatus;

import app.model5.CachedMessage;

import app.playback.Success;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import qFu.pw_2;

import app.utils.Cs;

import qp5.mi;
import kotlin.Unit;

import quN.g2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.ErrorResults;

/**
 * Fetch current rebate state flow
 */
public final class FetchSummaryContinuation extends g2 implements pw_2 {
  public final Flow flow;
  public int label;

  public FetchSummaryContinuation(Flow flow, Continuation continuation) {
    super(2, continuation);
      this.flow = flow;
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new FetchSummaryContinuation(flow, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return  ((FetchSummaryContinuation) (Object) this.create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    Exception error;
    attempt: {
      switch (this.label) {
        case 0:
          mi.u(result);
          try {
            // Execute the flow and get the first result
            Flow flow = this.flow;
            // Set before the call: if first suspends, the later resume re-enters at case 1 with
            // the element instead of restarting the collection. If the flow completes empty, first
            // throws NoSuchElementException, which is caught below.
            this.label = 1;
            result = FlowKt.first(flow, this);
            if (result == suspended) {
              return suspended;
            }
          } catch (Exception e) {
            error = e;
            break attempt;
          }
          break;
        case 1:
          try {
            // On resume the incoming result goes through mi.u inside a try, so anything it throws
            // takes the failure path instead of the mapping.
            mi.u(result);
          } catch (Exception e) {
            error = e;
            break attempt;
          }
          break;
        default:
          // Shift printable characters back to recover the message
          char[] chars = new char[47];
          for (int i = 0; i < 47; i++) {
            int code = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
            if (code <= 127 && code >= 33) {
              code -= 37;
              int wrapped = code % 94;
              if (wrapped < 0) {
                wrapped += 94;
              }
              code = wrapped + 33;
            }
            chars[i] = (char) code;
          }
          throw new IllegalStateException(new String(chars));
      }
      try {
        // The CachedMessage cast and the payload cast to CallRebateStatus can both throw
        // ClassCastException, which the catch turns into a failure result.
        CachedMessage cachedMessage = (CachedMessage) result;
        return (Object) (
            new Success(
                (CallRebateStatus) cachedMessage.payload,
                cachedMessage.expiresAt,
                (Map) cachedMessage.headers
            )
        );
      } catch (Exception e) {
        error = e;
      }
    }
    String message = ReviewConfig.decode("~}p1wywtirh");
    return ErrorResults.failure("ivvsvA", new StringBuilder(), error, message, error);
  }
}

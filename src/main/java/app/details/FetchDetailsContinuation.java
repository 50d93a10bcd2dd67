/*
 * Takes the first CachedMessage emitted by its flow and returns a Success built from the
 * RebateStatus payload, the expiresAt value and the headers map. RemoteServiceClient.fetchRecord
 * creates the flow and passes a new instance to gK.eI. invokeSuspend runs in two steps keyed by
 * label: step 0 starts FlowKt.first, and step 1 receives its value after a suspension. Exceptions
 * raised while reading or mapping end in ErrorResults.failure rather than escaping.
 */
package app.details;

import app.strings.ReviewConfig;

import app.publish.RebateStatus;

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
 * Fetch rebate settings flow
 */
public final class FetchDetailsContinuation extends g2 implements pw_2 {
  public final Flow flow;
  /**
   * Resume point: 0 before the flow is read, 1 once first has been started. Any other value
   * reaches the default branch and throws.
   */
  public int label;

  public FetchDetailsContinuation(Flow flow, Continuation continuation) {
    super(2, continuation);
      this.flow = flow;
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new FetchDetailsContinuation(flow, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // create ignores the scope argument and copies only the flow, so each invoke runs on a new
    // instance with label 0, bound to the given completion. The Cs cast still fails for a non-null
    // scope of another type.
    return  ((FetchDetailsContinuation) (Object) this.create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
            Flow flow = this.flow;
            this.label = 1;
            result = FlowKt.first(flow, this);
            if (result == suspended) return suspended;
          } catch (Exception e) {
            error = e;
            break attempt;
          }
          break;
        case 1:
          try {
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
        CachedMessage cachedMessage = (CachedMessage) result;
        return (Object) (
            new Success(
                (RebateStatus) cachedMessage.payload,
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

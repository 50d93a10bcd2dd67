/*
 * Returns a Success with the RedirectAction payload, expiresAt and headers of the first
 * CachedMessage taken from the flow that ListingRepository.fetchSummary builds. invokeSuspend
 * starts FlowKt.first with label 0; if that suspends, the object is called again with the element
 * and label 1. Both steps fall through to one shared mapping block, and exceptions in either step
 * or in the mapping become an ErrorResults.failure result.
 */
package app.listing;

import app.strings.ReviewConfig;

import app.api.model.RedirectAction;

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
 * Fetch current redirect action flow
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
    return ((FetchSummaryContinuation) (Object) this.create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // first returns this marker when it cannot deliver the element immediately. Returning it tells
    // the caller that the result will arrive later through this continuation.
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
            if (result == suspended) {
              return suspended;
            }
          } catch (Exception e) {
            error = e;
            break attempt;
          }
          // Reached when first returned the element at once, so result already holds it and the
          // mapping below runs without a second entry.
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
        // expiresAt and headers are copied from the message as they are; only the payload is cast
        // to a concrete type.
        CachedMessage cachedMessage = (CachedMessage) result;
        return (Object)(
            new Success(
                (RedirectAction) cachedMessage.payload,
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

/*
 * Reads the first CachedMessage of an ActivityRedirectList flow and returns a Success holding only
 * the list from getItems, plus the message's expiresAt and headers. ListingRepository.fetchItems
 * builds the flow for a scene and passes a new instance to gK.eI. label drives invokeSuspend
 * through two steps so it can resume after FlowKt.first suspends. Every Exception caught in those
 * steps or in the mapping yields ErrorResults.failure.
 */
package app.listing;

import app.strings.ReviewConfig;

import app.api.model.ActivityRedirectList;

import app.model5.CachedMessage;

import app.playback.Success;

import java.util.List;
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
 * Maps the first response of the flow to its redirect items.
 */
public final class FetchItemsContinuation extends g2 implements pw_2 {
  public final Flow flow;
  public int label;

  public FetchItemsContinuation(Flow flow, Continuation continuation) {
    super(2, continuation);
      this.flow = flow;
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new FetchItemsContinuation(flow, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((FetchItemsContinuation) (Object) this.create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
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
            mi.u(result);
          } catch (Exception e) {
            error = e;
            break attempt;
          }
          break;
        default:
          // Shift printable characters back to recover the message
          char[] chars = new char[47];
          // Runs only when label is neither 0 nor 1. Each character with a code from 33 to 127
          // becomes ((code - 37) mod 94) + 33, four places earlier with wrap-around past 33: for
          // example, code 35 gives -2, then 92, then 125. Other characters, such as spaces, are
          // copied unchanged.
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
        // Only the items list is kept. A null payload, or a payload of another type, throws here
        // and becomes a failure result.
        List items = ((ActivityRedirectList) cachedMessage.payload).getItems();
        long expiresAt = cachedMessage.expiresAt;
        Map headers = cachedMessage.headers;
        return (Object) (
            new Success(
                items,
                expiresAt,
                headers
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

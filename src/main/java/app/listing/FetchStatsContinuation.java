/*
 * Takes the first LpfrAct message from the flow made by ListingRepository.fetchStats and converts
 * it to a Success carrying a VersionInfo, the expiresAt time and the headers. invokeSuspend keeps
 * its position in label, so a suspension inside FlowKt.first can resume it at the second step.
 * Exceptions from reading the flow, from the resumed result check or from building the result are
 * returned through ErrorResults.failure.
 */
package app.listing;

import app.strings.ReviewConfig;

import app.api.model.LpfrAct;

import app.model5.CachedMessage;

import app.playback.Success;

import app.version.VersionInfo;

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
 * Maps the first LpfrAct response of the flow to a VersionInfo.
 */
public final class FetchStatsContinuation extends g2 implements pw_2 {
  public final Flow flow;
  public int label;

  public FetchStatsContinuation(Flow flow, Continuation continuation) {
    super(2, continuation);
      this.flow = flow;
  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new FetchStatsContinuation(flow, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((FetchStatsContinuation) (Object) this.create((Cs) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    Exception error;
    attempt: {
      switch (this.label) {
        case 0:
          // This call sits outside the try, unlike the one in case 1. An exception from mi.u here
          // therefore propagates to the caller instead of becoming a failure result.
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
        LpfrAct payload = (LpfrAct) cachedMessage.payload;
        // VersionInfo takes the lpfr_act type, active and effective_sec values in that order,
        // straight from the LpfrAct getters. A null payload throws and lands in the catch.
        VersionInfo versionInfo = new VersionInfo(
                payload.getLpfr_act_type(),
                payload.getLpfr_act_active(),
                payload.getLpfr_act_effective_sec()
        );
        long expiresAt = cachedMessage.expiresAt;
        Map headers = cachedMessage.headers;
        return (Object) (
            new Success(
                versionInfo,
                expiresAt,
                headers
            )
        );
      } catch (Exception e) {
        error = e;
      }
    }
    // Every caught exception ends here. The same error object is passed twice to
    // ErrorResults.failure, along with the string from ReviewConfig.decode and a fresh
    // StringBuilder.
    String message = ReviewConfig.decode("~}p1wywtirh");
    return ErrorResults.failure("ivvsvA", new StringBuilder(), error, message, error);
  }
}

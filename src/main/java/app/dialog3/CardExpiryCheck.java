/*
 * Coroutine body that checks whether a calendar event already exists for the current time and tag,
 * and logs the days left together with that result. When at most three days remain and no event
 * exists, it posts a MonthlyCardHolder carrying the card list on AppEventBus. create carries the
 * three constructor values into a fresh instance, and invoke runs that instance once.
 */
package app.dialog3;

import com.syradex.lite.vibe.app.lib_commons.model.MonthlyCardList;

import logging.Logger;
import app.anim.CalendarEventChecker;
import app.anim.EventInfo;
import eventbus.AppEventBus;
import app.strings.ReviewConfig;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CardExpiryCheck extends SuspendLambda implements Function2<Object, Object, Object> {
  public final String tag;
  public final long daysLeft;
  public final MonthlyCardList cardList;

  public CardExpiryCheck(String tag, long daysLeft, MonthlyCardList cardList, Continuation<? super CardExpiryCheck> completion) {
    super(2, (Continuation) completion);
    this.tag = tag;
    this.daysLeft = daysLeft;
    this.cardList = cardList;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new CardExpiryCheck(this.tag, this.daysLeft, this.cardList, (Continuation) completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((CardExpiryCheck) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the coroutine was resumed with a failure, before any work starts.
    ResultKt.throwOnFailure(result);
    long now = System.currentTimeMillis();
    boolean exists = CalendarEventChecker.hasCalendarEvent(new EventInfo(now, this.tag));
    Logger logger = Logger.INSTANCE;
    String logTag = ReviewConfig.decodeString("|lw1YwivHmepsk");
    String message = ReviewConfig.decodeString("gviexi gepirhev ketA");
    logger.d(logTag, message + this.daysLeft + ReviewConfig.decodeString("0i|mwxA") + exists);
    // For example, daysLeft 3 with no event posts the holder and daysLeft 4 does not. Zero and
    // negative values also pass, and an existing event always suppresses the post.
    if (this.daysLeft <= 3L && !exists) {
      ReviewConfig.decodeString("wls{");
      AppEventBus.post(new MonthlyCardHolder(this.cardList));
    }

    return Unit.INSTANCE;
  }
}

/*
 * Sends one analytics event for a RoomInfo2 item on a RecommendFragment after passing It.aK with
 * 2000. It then writes null for that item into the page's requestJobs map. The class is a Kotlin
 * suspend lambda: create copies the item and the page into a new job, invoke starts it, and
 * invokeSuspend uses state to resume after the suspension point. The event carries the item's
 * roomId and the page's source argument.
 */
package app.home4;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.live.room2.RoomInfo2;
import app.strings.ReviewConfig;
import app.text.WindowInsetsHandler;

import app.utils.It;

import kotlin.Unit;

public final class ReportAndRemoveJob extends quN.g2 implements qFu.pw_2 {
  public int state;

  public final RoomInfo2 item;

  public final RecommendFragment page;

  public ReportAndRemoveJob(final RoomInfo2 item, final RecommendFragment page, final kotlin.coroutines.Continuation<? super ReportAndRemoveJob> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.item = item;
    this.page = page;
  }

  @Override
  public final kotlin.coroutines.Continuation<Unit> create(final Object o, final kotlin.coroutines.Continuation<?> continuation) {
    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ReportAndRemoveJob(this.item, this.page, (kotlin.coroutines.Continuation) continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    return ((ReportAndRemoveJob) (Object) this.create((app.utils.Cs) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (this.state) {
      // Any state besides 0 and 1 throws; values below 33 after the shift are wrapped by adding
      // 94.
      default: {
        // restores the stored text character by character
        final char[] chars = new char[47];
        for (int i = 0; i < 47; i++) {
          int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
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
      case 1: {
        qp5.mi.u(o);
        break;
      }
      case 0: {
        qp5.mi.u(o);
        // State is set before the call so a resumption enters case 1 and goes directly to building
        // the event.
        this.state = 1;
        if (It.aK(2000L, this) == coroutine_SUSPENDED) {
          return coroutine_SUSPENDED;
        }
        break;
      }
    }
    final String decodeString = ReviewConfig.decodeString("wls{");
    final RoomInfo2 item = this.item;
    final String roomId = item.roomId;
    final int defaultIndex = RecommendFragment.DEFAULT_INDEX;
    final RecommendFragment page = this.page;
    final String sourceArgument = page.getSourceArgument();
    // A null source argument falls back to a value from ReviewConfig.decodeString, so putParam
    // always receives a string.
    final String decodeString2 = sourceArgument == null ? ReviewConfig.decodeString("") : sourceArgument;
    final String decodeString3 = ReviewConfig.decodeString("gvywlchmwgsyrxcpmwx");
    final AnalyticsTracker analyticsTracker = new AnalyticsTracker(decodeString3);
    // putTwoMappings is given the tracker and two key/value pairs, the second of which carries the
    // room id.
    WindowInsetsHandler.putTwoMappings("izirxcegxmsr", analyticsTracker, decodeString, "erglsvcmh", roomId);
    analyticsTracker.putParam(ReviewConfig.decodeString("erglsvctivwsrepcxek"), decodeString2);
    // applyFlag is called last, after every parameter has been added to the tracker.
    FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
    // The item's entry is overwritten with null only after the event has been built and flagged.
    page.requestJobs.put(item, null);
    return Unit.INSTANCE;
  }
}

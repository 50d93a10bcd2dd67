/*
 * Reports one RoomInfo2 item shown on a PhotoWallFragment to an AnalyticsTracker after passing
 * It.aK with 2000, then writes null for that item into the fragment's pendingJobs. The job is a
 * Kotlin suspend lambda whose state field holds 0 before the suspension point and 1 after it.
 * create copies the fragment, the item and the Position into each new job. Parameters come from
 * the fragment's page type, current sub-tag and default tag, from the item's name, id, timestamp
 * and level, and from the Position's locked value and its end-minus-start span.
 */
package app.home4;

import com.syradex.lite.vibe.app.lib_commons.model.HotAndLiveSubTag;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.live.room2.Position;
import app.live.room2.RoomInfo2;
import app.strings.ReviewConfig;

import app.utils.It;

import kotlin.Unit;

import unnamed.TrackNumberParams;
import unnamed.TrackParams;

public final class TagReportJob extends quN.g2 implements qFu.pw_2 {
  public int state;

  public final PhotoWallFragment fragment;

  public final RoomInfo2 item;

  /**
   * Supplies the locked value and the start and end values used for the span parameter.
   */
  public final Position stats;

  public TagReportJob(
          PhotoWallFragment fragment,
      RoomInfo2 item,
      Position position,
      kotlin.coroutines.Continuation<? super TagReportJob> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.fragment = fragment;
    this.item = item;
    this.stats = position;
  }

  @Override
  public final kotlin.coroutines.Continuation<Unit> create(final Object o, final kotlin.coroutines.Continuation<?> continuation) {
    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new TagReportJob(this.fragment, this.item, this.stats, (kotlin.coroutines.Continuation) continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    return ((TagReportJob) (Object) this.create((app.utils.Cs) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    switch (this.state) {
      // Invalid states throw; a negative remainder after the shift is moved up by 94 before 33 is
      // added.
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
        // State becomes 1 before the call, so a resumed run skips the wait and goes straight to
        // building the event.
        this.state = 1;
        if (It.aK(2000L, this) == coroutine_SUSPENDED) {
          return coroutine_SUSPENDED;
        }
        break;
      }
    }
    final String decodeString = ReviewConfig.decodeString("tmgc{eppczmi{");
    final AnalyticsTracker analyticsTracker = new AnalyticsTracker(decodeString);
    final String decodeString2 = ReviewConfig.decodeString("jvsq");
    final PhotoWallFragment fragment = this.fragment;
    analyticsTracker.putParam(decodeString2, fragment.pageType.name());
    final String decodeString3 = ReviewConfig.decodeString("tmgcyvp");
    final RoomInfo2 item = this.item;
    analyticsTracker.putParam(decodeString3, item.roomName);
    analyticsTracker.putParam(ReviewConfig.decodeString("xevkixcymh"), item.roomId);
    final String decodeString4 = ReviewConfig.decodeString("jvsqcrixc{svo");
    final Position stats = this.stats;
    // Each putAndNextKey call receives a key and returns a string that becomes the key for the
    // next put, so these calls must stay in this order.
    final String nextKey = TrackParams.putAndNextKey(stats.locked, analyticsTracker, decodeString4, "psehmrkchyvexmsr");
    // The value sent is end minus start; for start 1000 and end 1600 it is 600.
    final String nextKey2 = TrackNumberParams.putAndNextKey(stats.end - stats.start, analyticsTracker, nextKey, "xvemxwcx}ti");
    final HotAndLiveSubTag currentSubTag = fragment.currentSubTag;
    // When no sub-tag is selected, null is sent instead of the parameter being skipped.
    analyticsTracker.putParam(nextKey2, currentSubTag != null ? currentSubTag.getTagEnum() : null);
    final String decodeString5 = ReviewConfig.decodeString("viuyiwxcmh");
    // A level above zero chooses the first string and a level of zero or below chooses the second,
    // so this parameter has only two possible values.
    analyticsTracker.putParam(TrackNumberParams.putAndNextKey(item.timestamp, analyticsTracker, decodeString5, "mwchmwgsyrx"), ReviewConfig.decodeString(item.level > 0 ? "5" : "4"));
    analyticsTracker.putParam(ReviewConfig.decodeString("erglsvctivwsrepcxek"), fragment.defaultTagEnum);
    FlagHelpers.DefaultFlags.applyFlag(analyticsTracker, false, 3);
    // The item's entry is cleared to null only after applyFlag has run.
    fragment.pendingJobs.put(item, null);
    return Unit.INSTANCE;
  }
}

/*
 * Coroutine body that passes 200L to app.utils.It.aK, then resumes the live stream on a
 * LivePushBaseFragment and schedules a state dump. invoke builds a fresh instance through create
 * and runs invokeSuspend on it. label records where to continue: 0 is the first entry, 1 is the
 * re-entry after the aK call, and any other value throws. After that point, resumeLive(show) runs,
 * mainHandler.removeCallbacks is called, and stateDumpAction is posted to mainHandler to run 2000
 * ms later.
 */
package app.live.ui4;

import actions.DelayedAction;
import app.bridge4.DelayedInvoke;

public final class DelayedStateUpdate extends quN.g2 implements qFu.pw_2 {
  /**
   * Resume point: 0 on first entry and 1 once the aK call has been made. create always starts a
   * new instance at 0.
   */
  public int label;
  public final LivePushBaseFragment controller;
  public final boolean show;

  public DelayedStateUpdate(LivePushBaseFragment controller, boolean show, kotlin.coroutines.Continuation<? super DelayedStateUpdate> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.controller = controller;
    this.show = show;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
    return (kotlin.coroutines.Continuation) (new DelayedStateUpdate(this.controller, this.show, (kotlin.coroutines.Continuation) completion));
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // State is not reused: a new instance is built with p2 as its completion and runs from label
    // 0, with Unit as the first result.
    return ((DelayedStateUpdate) (Object) this.create(p1, (kotlin.coroutines.Continuation<?>) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (label) {
      case 0:
        qp5.mi.u(result);
        this.label = 1;
        // label is set to 1 before the call. If the call suspends and this object is resumed
        // later, the switch enters case 1 and goes straight on to the work below.
        if (app.utils.It.aK(200L, this) == suspended) {
          return suspended;
        }
        break;
      case 1:
        qp5.mi.u(result);
        break;
      // No code sets label to anything other than 0 or 1, so reaching this branch throws
      // IllegalStateException.
      default: {
        // Shifts each printable ASCII character back by 4 to restore the text.
        char[] chars = new char[47];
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
    }

    String tag = LivePushBaseFragment.TAG;
    LivePushBaseFragment controller = this.controller;
    // Runs only after the aK call has finished, whether it returned directly or resumed through
    // case 1.
    controller.resumeLive(this.show);
    StateDumpAction stateDumpAction = controller.stateDumpAction;
    DelayedAction pendingAction = new DelayedAction(stateDumpAction, 3);
    controller.mainHandler.removeCallbacks(pendingAction);
    DelayedInvoke dumpAction = new DelayedInvoke(stateDumpAction, 1);
    // stateDumpAction is wrapped in a DelayedInvoke with argument 1 and queued on mainHandler with
    // a 2000 ms delay.
    controller.mainHandler.postDelayed(dumpAction, 2000L);
    return kotlin.Unit.INSTANCE;
  }
}

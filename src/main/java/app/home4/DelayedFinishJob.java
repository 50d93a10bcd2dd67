/*
 * Calls PhotoWallFragment.refreshVisibleItems on one fragment after passing It.aK with 300. The
 * class follows the Kotlin suspend-lambda pattern. create makes a new job bound to the same
 * fragment, invoke builds one and runs invokeSuspend, and the state field lets a second call skip
 * the suspension point.
 */
package app.home4;

import app.utils.It;

import kotlin.Unit;

public final class DelayedFinishJob extends quN.g2 implements qFu.pw_2 {
  public int state;

  public final PhotoWallFragment fragment;

  public DelayedFinishJob(final PhotoWallFragment photoWallFragment, final kotlin.coroutines.Continuation<? super DelayedFinishJob> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.fragment = photoWallFragment;
  }

  @Override
  public final kotlin.coroutines.Continuation<Unit> create(final Object o, final kotlin.coroutines.Continuation<?> continuation) {
    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new DelayedFinishJob(this.fragment, (kotlin.coroutines.Continuation) continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    return ((DelayedFinishJob) (Object) this.create((app.utils.Cs) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    switch (this.state) {
      // Only states 0 and 1 are valid; anything else throws, after wrapping any negative DB.hW
      // result up by 94.
      default: {
        // restores the stored text character by character
        final char[] chars = new char[47];
        for (int i = 0; i < 47; i++) {
          int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
          if (c <= 127 && c >= 33) {
            int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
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
        // State moves to 1 first, so that when It.aK returns the suspended marker the later
        // resumption falls into case 1 and refreshes without another wait.
        this.state = 1;
        if (It.aK(300L, this) == coroutine_SUSPENDED) {
          return coroutine_SUSPENDED;
        }
        break;
      }
    }

    PhotoWallFragment.refreshVisibleItems(this.fragment);
    return Unit.INSTANCE;
  }
}

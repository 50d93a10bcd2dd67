/*
 * Reads a string argument from the host MatchCallFragment, logs it, and then, after the call to
 * It.aK, hands work to a view model chosen by the host's event scene. The class has the shape of a
 * Kotlin suspend lambda. create builds a fresh job bound to the same host, invoke creates one and
 * runs invokeSuspend, and invokeSuspend is a two-state machine whose state field records whether
 * the suspension point has been passed. The argument read in state 0 is kept in argValue so that
 * it is still available when the method resumes in state 1.
 */
package app.experience2;

import android.os.Bundle;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import logging.Logger;
import app.avatar2.ChatMessage;
import app.avatar2.RecommendSettingsCoroutine;
import app.avatar2.RecommendSettingsViewModel;
import app.avatar2.SettingsLoader;
import app.game2.BundleUtil;
import unnamed.LogHelper;
import app.strings.ReviewConfig;

import app.utils.Cs;
import app.utils.It;

import kotlin.Unit;

public final class CallLaunchJob extends quN.g2 implements qFu.pw_2 {
  /**
   * 0 before the suspension point and 1 after it; any other value reaches the default branch and
   * throws.
   */
  public int state;

  public String argValue;

  public final MatchCallFragment host;

  public CallLaunchJob(final MatchCallFragment host, final kotlin.coroutines.Continuation<? super CallLaunchJob> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.host = host;
  }

  @Override
  public final kotlin.coroutines.Continuation<Unit> create(final Object o, final kotlin.coroutines.Continuation<?> continuation) {
    return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new CallLaunchJob(this.host, (kotlin.coroutines.Continuation) continuation);
  }

  @Override
  public final Object invoke(final Object o, final Object o2) {
    return ((CallLaunchJob) (Object) this.create((Cs) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object o) {
    final kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    String argValue;
    switch (this.state) {
      // Any state other than 0 or 1 ends here with an IllegalStateException whose message is built
      // from the stored text.
      default: {
        // restores the stored text character by character
        final char[] chars = new char[47];
        for (int i = 0; i < 47; i++) {
          int c = "gepp xs +viwyqi+ fijsvi +mrzsoi+ {mxl gsvsyxmri".charAt(i);
          // Only characters 33 through 127 are shifted down by 37 and wrapped into 94 slots, and
          // spaces pass through unchanged; for c = 33 the value becomes -4, Java's % keeps it at
          // -4, adding 94 gives 90, and adding 33 yields 123.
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
      // On resumption the locals from the first pass are gone, so the argument is restored from
      // the field saved before suspending.
      case 1: {
        qp5.mi.u(o);
        argValue = this.argValue;
        break;
      }
      case 0: {
        qp5.mi.u(o);
        // getArguments may return null, in which case the key is never built and the value stays
        // null.
        final Bundle arguments = this.host.getArguments();
        String argValue2 = null;
        if (arguments != null) {
          final char[] keyChars = new char[9];
          for (int i = 0; i < 9; i++) {
            int c = "erglsvXek".charAt(i);
            if (c <= 127 && c >= 33) {
              c -= 37;
              int shifted = c % 94;
              if (shifted < 0) {
                shifted += 94;
              }
              c = shifted + 33;
            }
            keyChars[i] = (char) c;
          }
          argValue2 = BundleUtil.getBundleString(keyChars, arguments);
        }
        // A missing bundle and a missing key both fall back to the empty string, so the log call
        // and SettingsLoader never receive null.
        if (argValue2 == null) {
          argValue2 = "";
        }

        LogHelper.putStringConcat("erglsv xek > ", argValue2, Logger.LoggerInstance, ReviewConfig.decodeString("QexglWgerJvekqirx"));
        // The value is saved and the state is advanced before the call, so a resumed invocation
        // enters case 1 with the same argument instead of reading the bundle again.
        this.argValue = argValue2;
        this.state = 1;

        // If It.aK returns the suspended marker, that marker is passed back to the caller and
        // invokeSuspend runs again later in state 1; otherwise execution continues directly with
        // the local value.
        if (It.aK(2000L, this) == coroutine_SUSPENDED) {
          return coroutine_SUSPENDED;
        }
        argValue = argValue2;
        break;
      }
    }
    final EventScene eventScene = this.host.eventScene;
    // ExperienceCall uses the random view model with a RecommendSettingsCoroutine, which is not
    // given the argument; every other scene, null included, passes the argument to a
    // SettingsLoader on the match view model.
    if (eventScene == EventScene.ExperienceCall) {
      final RecommendSettingsViewModel targetUrl = this.host.randomViewModel;
      qOz.gK.fg(androidx.lifecycle.ViewModelKt.getViewModelScope(targetUrl), null, null, new RecommendSettingsCoroutine(targetUrl, null), 3);
    }
    else {
      final ChatMessage startTimeMillis = this.host.matchViewModel;
      qOz.gK.fg(androidx.lifecycle.ViewModelKt.getViewModelScope(startTimeMillis), null, null, new SettingsLoader(startTimeMillis, argValue, null), 3);
    }
    return Unit.INSTANCE;
  }
}

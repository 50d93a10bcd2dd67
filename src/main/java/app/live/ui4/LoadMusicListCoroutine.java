/*
 * Coroutine body that loads all stored music through MusicDao.getAllMusic and passes the list to
 * qOz.gK.eI, together with the main dispatcher and a SelectMusicCoroutine. label records progress:
 * 0 means not started, 1 means waiting for getAllMusic, and 2 means waiting for eI. Any other
 * value throws. Exceptions are logged rather than rethrown. Every path that finishes, normally or
 * by throwing, sets host.canPlay to false; returning the suspension marker leaves it unchanged.
 */
package app.live.ui4;

import java.util.List;

import app.user2.MusicDao;
import logging.Logger;

public final class LoadMusicListCoroutine extends quN.g2 implements qFu.pw_2 {
  public int label;
  public final MusicPanel host;

  public LoadMusicListCoroutine(MusicPanel host, kotlin.coroutines.Continuation<? super LoadMusicListCoroutine> continuation) {
    super(2, (kotlin.coroutines.Continuation) continuation);
    this.host = host;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
    return (kotlin.coroutines.Continuation) (new LoadMusicListCoroutine(this.host, (kotlin.coroutines.Continuation) completion));
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((LoadMusicListCoroutine) (Object) this.create(p1, (kotlin.coroutines.Continuation<?>) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    int state = this.label;
    MusicPanel host = this.host;
    // Labels other than 0, 1 and 2 are never assigned, so this check throws IllegalStateException.
    if (state != 0 && state != 1 && state != 2) {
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
    if (state == 0) {
      qp5.mi.u(result);
    }

    try {
      // label becomes 1 before getAllMusic is called. A later resume then re-enters with state 1
      // and treats result as the loaded list.
      if (state == 0) {
        MusicDao musicDao = host.musicDao;
        this.label = 1;
        result = musicDao.getAllMusic(this);
        if (result == suspended) {
          return suspended;
        }
      } else {
        // For states 1 and 2, result is the value delivered on resume and is passed to qp5.mi.u
        // before use.
        qp5.mi.u(result);
      }

      // State 2 means the eI call has already completed, so only the canPlay reset remains.
      if (state != 2) {
        // result is either getAllMusic's direct return value or the resumed value. A non-List
        // throws ClassCastException, which the Exception handler below catches.
        List list = (List) result;
        kotlinx.coroutines.MainCoroutineDispatcher dispatcher = qRN.jP.u;
        // label is set to 2 before eI is called, so a resume after suspension skips both the load
        // and the dispatch.
        SelectMusicCoroutine runnable = new SelectMusicCoroutine(host, list, null);
        this.label = 2;
        if (qOz.gK.eI(dispatcher, runnable, this) == suspended) {
          return suspended;
        }
      }
    } catch (Exception e) {
      try {
        e.printStackTrace();
        char[] chars = new char[29];
        for (int i = 0; i < 29; i++) {
          int c = "|lw1VssqQywmgTpe}ivGsrxvsppiv".charAt(i);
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
        Logger.error(new String(chars), String.valueOf(e.getMessage()));
      } catch (Throwable t) {
        host.canPlay = false;
        throw t;
      }
    } catch (Throwable t) {
      host.canPlay = false;
      throw t;
    }

    // Reached on success and after a logged Exception, so in both cases the body ends with canPlay
    // false.
    host.canPlay = false;
    return kotlin.Unit.INSTANCE;
  }
}

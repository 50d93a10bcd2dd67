/*
 * Coroutine body with no suspension point. It marks each music entry as selected, numbers the
 * entries by incrementing host.musicNumber, passes the list to host.setMusicList with false, and
 * writes a debug log line.
 */
package app.live.ui4;

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.util.ArrayList;
import java.util.List;

import strings.StringTable;
import logging.Logger;

public final class SelectMusicCoroutine extends quN.g2 implements qFu.pw_2 {
  public final List<MusicInfo> musicList;
  public final MusicPanel host;

  public SelectMusicCoroutine(MusicPanel host, List musicList, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.musicList = musicList;
    this.host = host;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
    List<MusicInfo> musicList = this.musicList;
    return (kotlin.coroutines.Continuation) (new SelectMusicCoroutine(this.host, musicList, completion));
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((SelectMusicCoroutine) (Object) this.create(p1, (kotlin.coroutines.Continuation<?>) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // With nothing to suspend on, result is only passed to qp5.mi.u, and the body runs straight
    // through.
    qp5.mi.u(result);
    MusicPanel host = this.host;
    List<MusicInfo> musicList = this.musicList;
    // A null list skips the numbering but is still passed to setMusicList.
    if (musicList != null) {
      Iterable<MusicInfo> iterable = musicList;
      ArrayList<kotlin.Unit> results = new ArrayList<>(qs9.nN.Ax(iterable));
      for (MusicInfo info : iterable) {
        info.setSelect(true);
        // Numbers continue from the host's counter, not from 1. For example, with musicNumber at 5
        // and three entries, the entries get 6, 7 and 8, and musicNumber ends at 8.
        info.setNumber(++host.musicNumber);
        results.add(kotlin.Unit.INSTANCE);
      }
    }

    // Entries have already been marked and numbered when setMusicList receives the list.
    host.setMusicList(musicList, false);
    Logger.INSTANCE.d(StringTable.decodeString("|lw1VssqQywmgTpe}ivGsrxvsppiv"), StringTable.decodeString("psgepJmppHexe"));
    return kotlin.Unit.INSTANCE;
  }
}

package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.util.List;

/**
 * Each method takes a continuation as its last argument and returns Object, completing through
 * that continuation.
 */
public interface MusicDao extends BaseDao<MusicInfo>{
    public Object insertMusicList(List<MusicInfo> musicList, coroutine.Continuation2<? super Optionals.Unit> $completion);

    public Object queryMusicList(coroutine.Continuation2<? super List<MusicInfo>> $completion);

    public Object insertMusic(MusicInfo music, coroutine.Continuation2<? super Optionals.Unit> $completion);

    public Object clearMusic(coroutine.Continuation2<? super Optionals.Unit> $completion);
}

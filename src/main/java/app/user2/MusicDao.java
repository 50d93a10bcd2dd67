/*
 * Declares suspend-style operations on music records: insertMusicList, queryMusicList, insertMusic
 * and clearMusic. Each one takes a Kotlin continuation as its last argument and delivers its
 * result through it.
 */
package app.user2;

import com.syradex.lite.vibe.app.lib_commons.model.MusicInfo;

import java.util.List;

public interface MusicDao extends BaseDao<MusicInfo>{
    public Object insertMusicList(List<MusicInfo> musicList, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

    public Object queryMusicList(kotlin.coroutines.Continuation<? super List<MusicInfo>> $completion);

    public Object insertMusic(MusicInfo music, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

    public Object clearMusic(kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}

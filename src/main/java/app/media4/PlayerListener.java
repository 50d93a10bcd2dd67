/*
 * Callback set through which a PlayerControl implementation reports playing state, progress, media
 * changes, errors and first-frame rendering.
 */
package app.media4;

public interface PlayerListener {
    /**
     * 播放状态变化（播放/暂停）
     */
    void onIsPlayingChanged(boolean isPlaying);
    
    /**
     * 播放进度变化
     */
    void onPositionChanged(long currentPosition, long duration);
    
    /**
     * 播放内容变化
     */
    void onMediaChanged(String mediaId);
    
    /**
     * 播放错误
     */
    void onError(Exception e);
    
    /**
     * 首帧渲染完成
     */
    void onRenderedFirstFrame();
}

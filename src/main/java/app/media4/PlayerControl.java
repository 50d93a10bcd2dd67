/*
 * Defines the player contract the app uses. A caller initialises it with an Application and an
 * optional cache switch, binds or attaches a StyledPlayerView and prepares a URL. It then controls
 * playback and queries position and duration, with PlayerListener callbacks added and removed
 * around these calls.
 */
package app.media4;

import android.app.Application;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * enableCache in init is a boxed Boolean, so implementations may be handed null as well as true or
 * false.
 */
public interface PlayerControl {
    
    /**
     * 添加播放器监听器。
     */
    void addListener(PlayerListener listener);
    
    /**
     * 绑定播放器view。
     */
    void bindView(StyledPlayerView styledPlayerView, boolean keepScreenOn);
    
    /**
     * 移除播放器监听器。
     */
    void removeListener(PlayerListener listener);
    
    /**
     * 初始化播放器。
     */
    void init(Application application, Boolean enableCache);
    
    /**
     * 播放器就绪后是否立即播放。
     */
    void setPlayWhenReady(boolean playWhenReady);
    
    /**
     * 准备播放视频。
     */
    void prepare(String url, boolean autoplay);
    
    /**
     * 开始播放。
     */
    void play();
    
    /**
     * 暂停
     */
    void pause();
    
    /**
     * 设置音量
     */
    void setVolume(float volume);
    
    /**
     * 获取当前播放位置
     */
    long getCurrentPosition();
    
    /**
     * 获取总时长
     */
    long getDuration();
    
    /**
     * 绑定PlayerView到现有播放器
     */
    void attachView(StyledPlayerView playerView);
}

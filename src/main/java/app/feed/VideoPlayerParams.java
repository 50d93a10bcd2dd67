/*
 * An immutable bundle of the values needed to play one recommended video: the player view, the
 * video entity, the listener for player events, and the item's list position.
 */
package app.feed;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import app.media4.PlayerListener;

public final class VideoPlayerParams {
   public final StyledPlayerView playerView;
   public final RecoVideoEntity video;
   public final PlayerListener callback;
   public final int position;

   public VideoPlayerParams(StyledPlayerView playerView, RecoVideoEntity video, PlayerListener callback, int position) {
      this.playerView = playerView;
      this.video = video;
      this.callback = callback;
      this.position = position;
   }
}

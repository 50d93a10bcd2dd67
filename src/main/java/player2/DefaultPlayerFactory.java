package player2;

import android.content.Context;

/**
 * Internal default implementation
 */
public final class DefaultPlayerFactory extends PlayerFactory {

    @Override
    public xyz.doikki.videoplayer.player.g createPlayer(Context context) {
        xyz.doikki.videoplayer.player.aK mediaPlayer = new xyz.doikki.videoplayer.player.aK();
        // Only the application context is handed over, whatever context the caller passes.
        mediaPlayer.nc = context.getApplicationContext();
        return mediaPlayer;
    }
}

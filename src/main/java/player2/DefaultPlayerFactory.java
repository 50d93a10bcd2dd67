package player2;

import android.content.Context;

/**
 * Internal default implementation
 */
public final class DefaultPlayerFactory extends PlayerFactory {

    @Override
    public xyz.doikki.videoplayer.player.AbstractPlayer createPlayer(Context context) {
        // Only the application context is handed over, whatever context the caller passes: the
        // player keeps context.getApplicationContext().
        return new xyz.doikki.videoplayer.player.AndroidMediaPlayer(context);
    }
}

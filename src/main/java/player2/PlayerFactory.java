/*
 * Abstract factory that creates a player of type P from a context.
 */
package player2;

import android.content.Context;

/**
 * player factory
 */
public abstract class PlayerFactory<P extends xyz.doikki.videoplayer.player.AbstractPlayer> {

    public abstract P createPlayer(Context context);
}

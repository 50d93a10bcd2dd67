/*
 * Logs player errors and media changes through the shared Logger under one fixed tag, run through
 * ReviewConfig.decodeString. onError appends the exception to a prefix before logging.
 * onMediaChanged passes its prefix and uri to LayoutUtils.putStringConcat. First-frame, playing
 * and position events are ignored.
 */
package player;

import logging.Logger;
import app.game.LayoutUtils;
import app.strings.ReviewConfig;

public final class PlayerListener implements app.media4.PlayerListener {
    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onError(Exception ex) {
        Logger logger = Logger.LoggerInstance;
        String tag = ReviewConfig.decodeString("hu1JpexZmhisTpe}iv");

        StringBuilder builder = new StringBuilder(ReviewConfig.decodeString("mrriv1srTpe}ivIvvsv "));
        builder.append(ex);

        String msg = builder.toString();
        logger.debug(tag, msg);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onMediaChanged(String uri) {
        Logger logger = Logger.LoggerInstance;
        String tag = ReviewConfig.decodeString("hu1JpexZmhisTpe}iv");

        LayoutUtils.putStringConcat("mrriv1srTpe}ivWxexiGlerkih ", uri, logger, tag);
    }

    @Override
    public void onPositionChanged(long position, long duration) {
    }
}

/*
 * Supplies what a video call view needs: the channel, token and remote user, the local and remote
 * containers, and encoding and display settings.
 */
package app.call.view;

import android.view.ViewGroup;

public interface VideoViewConfig {

    String getChannelName();

    String getCallToken();

    String getRemoteUserId();

    ViewGroup getLocalContainer();

    ViewGroup getRemoteContainer();

    int getVideoWidth();

    int getVideoHeight();

    int getFrameRate();

    int getBitrate();

    int getOrientation();

    int getDisplayMode();

    boolean isMirrored();
}

/*
 * Owns one PlayerControl and the listener and view around it. The constructor looks for a
 * PlayerControl first in ReportStateHolder.cache under the interface's canonical name, and
 * otherwise takes the first ServiceLoader provider; any exception during the lookup counts as none
 * found. init must run before playback: it needs the application, falls back to
 * app.media4.PlayerManager when no player was found, initializes the player and creates a default
 * PlayerListener. setDataSource logs and prepares a non-empty uri. release detaches the view and
 * drops the player, so setDataSource does nothing until init runs again.
 */
package player;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

import logging.Logger;
import app.core2.ReportStateHolder;
import app.core3.AppApplication;
import app.media4.PlayerControl;
import app.strings.ReviewConfig;

import unnamed.LogHelper;

public final class PlayerManager {
    public PlayerControl player;
    public app.media4.PlayerListener listener;
    public final Application application;

    public StyledPlayerView playerView;

    public PlayerManager() {
        Object service;
        try {
            String canonicalName = PlayerControl.class.getCanonicalName();
            Map map = ReportStateHolder.cache;
            // A cached entry takes priority; otherwise the first provider on the application class
            // loader is used, and when there is none, service stays null.
            if (map != null && map.get(canonicalName) != null) {
                service = map.get(canonicalName);
            } else {
                Context context = AppApplication.instance;
                Iterator iterator = ServiceLoader.load(PlayerControl.class, context.getClassLoader()).iterator();
                if (iterator.hasNext()) {
                    service = iterator.next();
                } else {
                    service = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            service = null;
        }
        player = (PlayerControl) service;
        String defPlayerName = new String(new char[]{});


        Application application = AppApplication.instance;
        this.application = application;
    }


    public final void init() {
        Application application = this.application;
        // Without an application instance, init returns early: player keeps whatever the
        // constructor found and listener stays null.
        if (application == null) {
            return;
        }

        if (player == null) {
            player = new app.media4.PlayerManager();
        }

        PlayerControl foemImpl = player;
        if (foemImpl != null) {
            Boolean isAppInit = true;
            foemImpl.init(AppApplication.instance, isAppInit);
        }

        if (listener == null) {
            listener = new PlayerListener();
        }

    }

    public final void setDataSource(String uri) {
        // Null or empty uris return before anything is logged or prepared.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Logger logger = Logger.LoggerInstance;
        String tag = ReviewConfig.decodeString("hu1JpexZmhisTpe}iv");

        StringBuilder builder = new StringBuilder();
        LogHelper.appendAndSend("wxevxTpe} ", builder, uri, tag);

        PlayerControl imlPlayer = player;
        if (imlPlayer != null) {
            imlPlayer.prepare(uri, true);
        }
    }

    /**
     * Afterwards player and listener are both null, so only a new init call makes this manager
     * able to play again.
     */
    public final void release() {
        listener = null;

        PlayerControl foemImpl = player;
        if (foemImpl != null) {
            foemImpl.removeListener(null);
        }


        StyledPlayerView playerView = this.playerView;

        if (playerView != null) {
            playerView.setPlayer(null);
        }

        StyledPlayerView boundView = this.playerView;

        if (boundView != null) {
            PlayerControl imp = this.player;
            if (imp != null) {
                imp.bindView(boundView, true);
            }
        }

        PlayerControl imp = this.player;
        if (imp != null) {
            imp.setPlayWhenReady(true);
        }

        this.player = null;
    }
}

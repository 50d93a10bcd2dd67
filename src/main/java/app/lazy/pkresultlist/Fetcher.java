package app.lazy.pkresultlist;

import app.playback.Result;
import app.proto.splash.SplashConfig;

import qxy.al_2;

/**
 * Supplies one Result that wraps the splash config.
 */
public interface Fetcher {
    Object fetch(al_2<? super Result<SplashConfig>> continuation);
}

/*
 * Suspending source of a splash configuration, returned wrapped in Result2.
 */
package app.lazy.pkresultlist;

import app.playback.Result2;
import app.proto.splash.SplashConfig;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation<? super Result2<SplashConfig>> continuation);
}

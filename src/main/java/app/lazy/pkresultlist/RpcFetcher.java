/*
 * Fetches the splash configuration through the splash service. fetch opens a watchSplash stream
 * with an empty request, the user-action RPC reason and middle call options, wraps the stream in a
 * FetchContinuation, and passes that with the caller's continuation to gK.eI.
 */
package app.lazy.pkresultlist;

import app.net3.CallOptions;

import app.playback.Result2;

import app.coupon.EmptyMessage;
import app.proto.splash.SplashConfig;
import app.proto.splash.SplashService;
import app.proto.splash.SplashServiceImpl;

import com.syradex.lib.scommon.RPCReason;

import app.utils.Q5;
import app.utils.gK;

import kotlin.coroutines.Continuation;

public final class RpcFetcher implements Fetcher {
    /**
     * Typed as the SplashService interface, although the constructor accepts only
     * SplashServiceImpl.
     */
    public final SplashService repository;

    public RpcFetcher(SplashServiceImpl splashService2) {
        this.repository = splashService2;
    }

    // Takes the first value of the splash stream on the IO dispatcher
    @Override
    public final Object fetch(Continuation<? super Result2<SplashConfig>> $completion) {
        return gK.eI(Q5.aK_4, new FetchContinuation(this.repository.watchSplash(new EmptyMessage(), RPCReason.RPC_REASON_USER_ACTION.getValue(), null, null, CallOptions.MIDDLE, ""), null), $completion);
    }
}

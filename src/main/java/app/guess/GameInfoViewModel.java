/*
 * Holds a single SessionConfig LiveData, which starts with a null value.
 */
package app.guess;

import androidx.lifecycle.Lx;

import app.livedata.SafeLiveData;

import app.token.SessionConfig;

public final class GameInfoViewModel extends Lx {
    public final SafeLiveData<SessionConfig> gameInfoLiveData = new SafeLiveData<>(null);
}

/*
 * Holds the state that the coroutine tasks in this package write into: room info, an auth result,
 * a numeric code, a status pair, a switch value, a count, and a loading flag.
 */
package app.live.net;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.zM;

import app.livedata2.LiveRoomInfo2;
import app.livedata2.StreamStats;
import app.livedata2.TypedName;

public final class LiveViewModel extends ViewModel {
    public final zM<LiveRoomInfo2> roomInfo = new zM<>();
    public final zM<StreamStats> authResult = new zM<>();
    public final zM<Integer> codeData = new zM<>();
    public final zM<TypedName> statusData = new zM<>();
    public final zM<Boolean> switchData = new zM<>();
    public final zM<Integer> countData = new zM<>();
    public boolean loading;
}

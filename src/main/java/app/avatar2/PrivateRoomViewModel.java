/*
 * Holds the private-room screen state as SafeLiveData fields and launches coroutine jobs in the
 * view model scope to fill them: CallRequestJob for calls, RoomPriceLoader for price settings and
 * RoomCallStarter for room pages. Each launcher returns at once, and results arrive later through
 * the live fields. trackEvent is the shared static path through which jobs report tracking events
 * to EventReporter.
 */
package app.avatar2;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;

import app.analytics6.EventReporter;
import vmutil.CommonUtils;
import app.livedata.BooleanValue;
import app.livedata.SafeLiveData;
import app.playback.MediaTrack;
import app.timing2.PrivateRoomSection;
import app.publish.BusinessHours;
import app.publish.CallMode;
import app.timing2.ThemeType;
import app.utils.Coroutines;

import java.util.List;

public final class PrivateRoomViewModel extends androidx.lifecycle.ViewModel {
    /**
     * Receives the call info from CallRequestJob, possibly null.
     */
    public final SafeLiveData<PrivateRoomCallInfo> callInfoLive = new SafeLiveData<>(null);
    /**
     * CallRequestJob writes a NetException's code here when a call request fails.
     */
    public final SafeLiveData<Long> callDurationLive;
    public final SafeLiveData<PrivateRoomPriceSetting> priceSettingLive;
    public final SafeLiveData<PrivateRoomSection> roomLive;
    public final SafeLiveData<BusinessHours> notifyLive;
    /**
     * Set TRUE by RoomCallStarter after a page loads, and FALSE after a failure that is not a
     * cancellation.
     */
    public final BooleanValue loadingLive;
    public final SafeLiveData<List<PrivateRoomThemeInfo>> themesLive;
    /**
     * A single request object shared by every RoomCallStarter run. Each run overwrites its
     * position before fetching, so overlapping loadRoomList calls act on the same object.
     */
    public final MediaTrack callParams;

    public PrivateRoomViewModel() {
        this.callDurationLive = new SafeLiveData<>(null);
        this.priceSettingLive = new SafeLiveData<>(null);
        this.roomLive = new SafeLiveData<>(null);
        this.notifyLive = new SafeLiveData<>(null);
        this.loadingLive = new BooleanValue(null);
        this.themesLive = new SafeLiveData<>(null);
        this.callParams = new MediaTrack(0L, 0L, 31);
    }

    public final void requestCall(String str, CallMode callMode, String str2) {
        // The time is taken here, at launch, and is later stamped on the returned call info as its
        // start time.
        long currentTimeMillis = System.currentTimeMillis();
        Coroutines.CoroutineLauncher.launch(CommonUtils.getViewModelScope(this), null, null, new CallRequestJob(str, this, str2, callMode, currentTimeMillis, null), 3);
    }

    /** Loads the price setting for key into priceSettingLive (RoomPriceLoader). */
    public final void loadRoomPrice(String key) {
        Coroutines.CoroutineLauncher.launch(CommonUtils.getViewModelScope(this), null, null, new RoomPriceLoader(key, this, null), 3);
    }

    /** Loads the room page from cursor (and theme, when given) into roomLive (RoomCallStarter). */
    public final void loadRoomList(long cursor, ThemeType themeType) {
        Coroutines.CoroutineLauncher.launch(CommonUtils.getViewModelScope(this), null, null, new RoomCallStarter(this, cursor, themeType, null), 3);
    }

    /**
     * Reports an event with str as its name and str4 as its parameters, passes str2 and str3
     * through, and adds a fixed 29-character tag built by the character-shift loop below. The view
     * model argument is not read.
     */
    public static final void trackEvent(PrivateRoomViewModel privateRoomViewModel, String str, String str2, String str3, String str4) {
        String tag = EventReporter.TAG;
        char[] cArr = new char[29];
        for (int i = 0; i < 29; i++) {
            String str6 = "TVMZEXIcVSSQcGEPPcVSPIcGEPPIV";
            int charAt = str6.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int i1 = charAt % 94;
                if (i1 < 0) {
                    i1 += 94;
                }
                charAt = i1 + 33;
            }
            cArr[i] = (char) charAt;
        }
        EventReporter.reportEvent(str, (String) null, str4, (String) null, str2, str3, new String(cArr), 10);
    }

    /**
     * Requests a call whose entrance is a fixed 9-character value, built by shifting each
     * character within the printable range.
     */
    public static void startCall(PrivateRoomViewModel privateRoomViewModel, String str, CallMode callMode) {
        char[] cArr = new char[9];
        for (int i = 0; i < 9; i++) {
            String str2 = "jvsqcpmwx";
            int charAt = str2.charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int i1 = charAt % 94;
                if (i1 < 0) {
                    i1 += 94;
                }
                charAt = i1 + 33;
            }
            cArr[i] = (char) charAt;
        }
        privateRoomViewModel.requestCall(str, callMode, new String(cArr));
    }
}

/*
 * Declares the suspend-style operations for private rooms and calls: fetching rooms, pages, fees,
 * settings, statuses and history, saving a room, starting and updating calls, sending actions,
 * heartbeats and signals, charging coins, and submitting feedback and reports. All but chargeCoins
 * name a Result2 as the delivered result. The nested Defaults class lets a caller leave out the
 * end reason and trailing text of startCall by setting bits in a mask.
 */
package app.lazy.pk;

import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomInfo;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomPriceSetting;

import app.decoration.SpecieSettleScene;
import app.playback.MediaTrack;
import app.playback.Result2;
import app.publish.BusinessHours;
import app.publish.CallAction;
import app.publish.CallEndReason;
import app.publish.PrivateRoomAgoraReportAction;
import app.publish.CallMode;
import app.publish.FunGamePlayType;
import app.publish.PageTitles;
import app.publish.PageTopicsMessage;
import app.publish.PrivateRoomTheme;
import app.publish.QuestionReference;
import app.publish.RoomHeartbeatMessage;
import app.timing2.PrivateRoomLabels;
import app.timing2.PrivateRoomSection;

import anchor.recall.AnchorSpecieSettle;

import kotlin.coroutines.Continuation;

import rating.ServiceType;

import java.util.List;

/**
 * Every method takes a Continuation last and returns Object. This is the suspend-call form: the
 * result is either the value or the suspended marker, with the value delivered later through the
 * continuation.
 */
public interface PrivateRoomRepository {

    Object fetchCallHistory(String str, long j, long j2, int i, Continuation<? super Result2<RoomHeartbeatMessage>> continuation);

    Object fetchCurrentRoom(Continuation<? super Result2<PrivateRoomInfo>> continuation);

    Object fetchPriceSetting(String str, Continuation<? super Result2<PrivateRoomPriceSetting>> continuation);

    Object fetchRoomFee(MediaTrack mediaTrack, PrivateRoomTheme privateRoomTheme, Continuation<? super Result2<PageTitles>> continuation);

    Object fetchRoomPage(MediaTrack mediaTrack, PrivateRoomTheme privateRoomTheme, Continuation<? super Result2<PrivateRoomSection>> continuation);

    Object fetchRoomStatus(MediaTrack mediaTrack, Continuation<? super Result2<PageTopicsMessage>> continuation);

    Object fetchSetting(String str, Continuation<? super Result2<BusinessHours>> continuation);

    Object fetchUserInfos(String str, List<String> list, Continuation<? super Result2<? extends List<PrivateRoomLabels>>> continuation);

    Object saveRoom(PrivateRoomInfo privateRoomInfo, Continuation<? super Result2<PrivateRoomInfo>> continuation);

    Object sendAction(FunGamePlayType funGamePlayType, String str, QuestionReference questionReference, Continuation<? super Result2<? extends Object>> continuation);

    Object sendHeartbeat(FunGamePlayType funGamePlayType, String str, Continuation<? super Result2<? extends Object>> continuation);

    Object sendSignal(FunGamePlayType funGamePlayType, String str, Continuation<? super Result2<? extends Object>> continuation);

    Object startCall(String str, CallAction callAction, long j, long j2, CallEndReason callEndReason, String str2, Continuation<? super Result2<PrivateRoomCallInfo>> continuation);

    /**
     * Unlike the other methods, its continuation is raw, so no result type is fixed by this
     * declaration.
     */
    Object chargeCoins(double value, String str, ServiceType serviceType, Continuation continuation);

    Object submitFeedback(PrivateRoomAgoraReportAction callResultEvent, Continuation<? super Result2<? extends Object>> continuation);

    Object submitReport(SpecieSettleScene specieSettleScene, String str, Continuation<? super Result2<AnchorSpecieSettle>> continuation);

    Object updateCall(String str, CallMode callUpdateType, String str2, Continuation<? super Result2<PrivateRoomCallInfo>> continuation);

    /**
     * Holds the static helper for startCall's optional arguments; the repository to call is passed
     * in explicitly.
     */
    public final class Defaults {
        // Fills in the default end reason and extra text selected by the bit mask
        public static Object startCall$default(PrivateRoomRepository privateRoomRepository, String str, CallAction callAction, long j, long j2, CallEndReason callEndReason, Continuation continuation, int i) {
            // With bit 16 set, whatever end reason the caller passed is replaced by
            // PRIVATE_ROOM_END_REASON_NONE.
            if ((i & 16) != 0) {
                callEndReason = CallEndReason.PRIVATE_ROOM_END_REASON_NONE;
            }
            String str2;
            // The text is not a parameter here: bit 32 supplies an empty string, otherwise null is
            // passed. For a mask of 48 both defaults apply; for 16 the end reason is NONE and the
            // text is null.
            if ((i & 32) != 0) {
                str2 = new String(new char[0]);
            } else {
                str2 = null;
            }
            // Bits other than 16 and 32 have no effect on the forwarded call.
            return privateRoomRepository.startCall(str, callAction, j, j2, callEndReason, str2, continuation);
        }
    }
}

/*
 * Declares the suspend-style calls an ApiService offers. Each method takes its arguments followed
 * by a Continuation and returns Object, which is the form Kotlin suspend functions take in Java:
 * the return is either the result or the suspension marker, and the continuation receives the
 * later result. Most methods declare a Result2 wrapper of a specific live message type as the
 * continuation's result. fetchAll and loadFlags use a raw Continuation, so their result type is
 * not stated here.
 */
package app.api4;

import app.live.message.EmptyMessage;
import app.live.message.EmptyMessage3;
import app.live.message.EmptyMessage4;
import app.live.message.EmptyMessage5;
import app.live.message.GiftActionList;
import app.live.message.GiftRuleResponse;
import app.live.message.LiveGiftActions;
import app.live.message.LiveStatus;
import app.live.message.LiveToolboxSwitch;
import app.live.message.RoomType;
import app.live.message.SwitchListMessage;
import app.live.message.TicketBalance;
import app.live.message.BadgeInfo;
import app.live.message.AnchorInfo;

import app.playback.Result2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface ApiService {
    Object fetchAll(Continuation continuation);

    Object fetchBadge(String id, BadgeInfo badgeInfo, Continuation<? super Result2<TicketBalance>> continuation);

    Object fetchBlock(String id, long value, Continuation<? super Result2<EmptyMessage5>> continuation);

    Object fetchFrame(String id, Continuation<? super Result2<SwitchListMessage>> continuation);

    Object fetchLevel(String id, Continuation<? super Result2<EmptyMessage4>> continuation);

    Object fetchProfile(String id, Continuation<? super Result2<EmptyMessage>> continuation);

    Object fetchRanking(String id, Continuation<? super Result2<Unit>> continuation);

    /**
     * Here the int flag comes before the id, unlike the other id-taking methods, where the id is
     * the first parameter.
     */
    Object loadFlags(int flag, String id, Continuation continuation);

    Object postReport(LiveToolboxSwitch liveToolboxSwitch, Continuation<? super Result2<EmptyMessage3>> continuation);

    Object saveEntry(String id, AnchorInfo anchorInfo, Continuation<? super Result2<GiftRuleResponse>> continuation);

    Object sendPayload(LiveGiftActions liveGiftActions, Continuation<? super Result2<GiftActionList>> continuation);

    Object updateName(String id, RoomType roomType, Continuation<? super Result2<LiveStatus>> continuation);
}

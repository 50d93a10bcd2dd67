/*
 * Keeps, per room id, the link addresses a room connection may use, and runs the token request
 * that fills them. requestToken records a pending LinkRequest. It then either asks the app's
 * independent-mode callback on the secondary handler thread or sends a LinkRequestPacket through
 * TraceManager. Both paths end in handleLinkResponse, which stores any returned addresses as an
 * LbsRequest, reports the status to the TokenCallback once, and drops the pending entry.
 * selectLink later reads that stored LbsRequest for an address; reconnect cancels it, and
 * removeLinkClient and clearLinkClients drop it. lbsRequests and pendingRequests are each guarded
 * by synchronizing on the map itself, while addresses is not locked.
 */
package com.netease.nimlib.chatroom;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.biz.TraceManager;
import com.netease.nimlib.biz.response.BaseResponse;
import com.netease.nimlib.biz.timer.PacketCallback;
import com.netease.nimlib.biz.timer.RetryPolicy;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.push.net.lbs.LbsAddress;
import com.netease.nimlib.push.net.lbs.LbsRequest;
import com.netease.nimlib.push.packet.SessionPacket;
import com.netease.nimlib.push.protocol.request.LinkRequestPacket;
import com.netease.nimlib.push.protocol.response.LinkResponse;
import com.netease.nimlib.report.RequestTracker;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.thread.handler.HandlerManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomLinkManager {
    /**
     * The instance is created eagerly, and with a private constructor getInstance is the only way
     * to reach it.
     */
    private static ChatRoomLinkManager instance = new ChatRoomLinkManager();

    /**
     * Holds, per room, the LbsRequest built from the last successful link response whose address
     * list was non-empty.
     */
    private final Map<String, LbsRequest> lbsRequests = new HashMap<>();

    /**
     * Holds requests whose callback has not fired yet; this class only writes and removes entries
     * and never reads them.
     */
    private final Map<String, LinkRequest> pendingRequests = new HashMap<>();
    /**
     * Holds the last address handed out by selectLink for each room, read back by getAddress; it
     * is accessed without any lock.
     */
    private final Map<String, String> addresses = new HashMap<>();

    public interface TokenCallback {
        /**
         * Receives the status of the link response; ChatRoomSessionManager.onSessionResult treats
         * 200 as success and anything else as failure.
         */
        void onGetRoomToken(int code);
    }

    public static ChatRoomLinkManager getInstance() {
        return instance;
    }

    private ChatRoomLinkManager() {
    }

    /**
     * Returns null both for an unknown room and for a room whose recorded address was null.
     */
    public String getAddress(String roomId) {
        if (this.addresses.containsKey(roomId)) {
            return this.addresses.get(roomId);
        }
        return null;
    }

    /**
     * The stored LbsRequest is looked up under the lock and cancelled outside it; the entry itself
     * stays in lbsRequests.
     */
    public void reconnect(String roomId) {
        LbsRequest lbsRequest;
        synchronized (this.lbsRequests) {
            lbsRequest = this.lbsRequests.get(roomId);
        }
        if (lbsRequest != null) {
            lbsRequest.cancel();
        }
    }

    public void removeLinkClient(String roomId) {
        synchronized (this.lbsRequests) {
            this.lbsRequests.remove(roomId);
        }
    }

    public void clearLinkClients() {
        synchronized (this.lbsRequests) {
            this.lbsRequests.clear();
            // Builds the log text by mapping each character in 33..127 through DB.hW and wrapping
            // a negative result by adding 94 before offsetting by 33; spaces and other characters
            // are copied unchanged.
            char[] chars = new char[40];
            for (int i = 0; i < 40; i++) {
                int ch = "irxiv glex vssq {mxl )w0 gpiev vssq pmro".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
            Logger.info(new String(chars));
        }
    }

    public void requestToken(final String roomId, TokenCallback tokenCallback, boolean independent) {
        final LinkRequest linkRequest = new LinkRequest();
        linkRequest.roomId = roomId;
        linkRequest.callback = tokenCallback;
        // The pending entry is put before anything is sent, and a second request for the same room
        // replaces the earlier entry in the map.
        putPendingRequest(roomId, linkRequest);
        // The configured timeout is divided by 1000 with integer division and floored at 15. For
        // example, 10000 gives 10, which is raised to 15, and 15999 gives 15; the log multiplies
        // the value back, so it prints 15000.
        int timeout = SdkContext.getConfig().getTimeout() / 1000;
        if (timeout < 15) {
            timeout = 15;
        }
        if (independent) {
            // The enter data is read on the calling thread before posting. It may be null, and
            // buildLinkRequest then ends in its failure branch.
            final EnterChatRoomData enterData = ChatRoomSessionCache.getInstance().getEnterData(roomId);
            HandlerManager.getInstance().getSecondaryHandler().post(new Runnable() {
                @Override
                public void run() {
                    ChatRoomLinkManager.this.sendLinkRequest(enterData, linkRequest);
                }
            });
        } else {
            final LinkRequestPacket linkRequestPacket = new LinkRequestPacket(roomId);
            PacketCallback packetCallback = new PacketCallback(linkRequestPacket, new RetryPolicy(0, timeout)) {
                @Override
                public void onResponse(BaseResponse baseResponse) {
                    // The server response is cast to LinkResponse and routed through the static
                    // dispatchResult into the same handler the independent path uses.
                    ChatRoomLinkManager.dispatchResult(ChatRoomLinkManager.this, (LinkResponse) baseResponse, linkRequest);
                }
            };
            TraceManager.getInstance().send(packetCallback);
        }
        Logger.info(ReviewConfig.decodeString("wirh vssq xsoir viuyiwx0 wix xmqisyxA") + timeout * 1000
                + ReviewConfig.decodeString("0 vssq mhA") + roomId + ReviewConfig.decodeString("0 mrhitirhirxA") + independent);
    }

    /**
     * Returns null when no LbsRequest is stored, for example before the first successful token or
     * after removeLinkClient or clearLinkClients. The chosen address is recorded in addresses
     * outside any lock.
     */
    public LbsAddress selectLink(String roomId) {
        LbsRequest lbsRequest;
        synchronized (this.lbsRequests) {
            lbsRequest = this.lbsRequests.get(roomId);
        }
        if (lbsRequest != null) {
            String address = lbsRequest.getAddress();
            this.addresses.put(roomId, address);
            return new LbsAddress(address);
        }
        return null;
    }

    private void putPendingRequest(String roomId, LinkRequest linkRequest) {
        synchronized (this.pendingRequests) {
            this.pendingRequests.put(roomId, linkRequest);
        }
    }

    private void removePendingRequest(String roomId) {
        synchronized (this.pendingRequests) {
            this.pendingRequests.remove(roomId);
        }
    }

    private void storeLinkAddresses(String roomId, List<String> list) {
        // A null or empty list returns early, so the previously stored LbsRequest, if any, stays
        // in place.
        if (list == null || list.size() == 0) {
            return;
        }
        RequestTracker.getInstance().updateTags(roomId, list);
        // Any earlier request for the room is replaced once the new one is put below; the
        // tracker's tags are updated with the same list first.
        LbsRequest lbsRequest = new LbsRequest(roomId, null, null, 3);
        lbsRequest.setAddresses(list.toArray(new String[list.size()]));
        synchronized (this.lbsRequests) {
            this.lbsRequests.put(roomId, lbsRequest);
        }
    }

    public static void dispatchResult(ChatRoomLinkManager manager, LinkResponse linkResponse, LinkRequest linkRequest) {
        manager.handleLinkResponse(linkResponse, linkRequest);
    }

    /**
     * LinkRequest is an inner class with a private constructor, so only this manager creates it.
     * Its callback is set to null after the first delivery.
     */
    public class LinkRequest {
        String roomId;
        TokenCallback callback;

        private LinkRequest() {
        }
    }

    /**
     * Builds a LinkResponse locally from the app's independent-mode callback instead of from a
     * server reply. The account is passed only when the room is not in independent mode. A
     * non-empty list is set and returned at once; an empty list or any Throwable falls through to
     * set 1001 on the packet before returning.
     */
    private LinkResponse buildLinkRequest(EnterChatRoomData enterChatRoomData) {
        LinkResponse linkResponse = new LinkResponse();
        SessionPacket sessionPacket = new SessionPacket();
        linkResponse.setPacket(sessionPacket);
        // index is declared outside the try block and is used only by the loop in the null-data
        // failure branch.
        int index = 0;
        try {
            // When enterChatRoomData is null this call throws NullPointerException, which the
            // catch below handles by taking its null branch.
            List<String> chatRoomLinkAddresses = enterChatRoomData.getIndependentModeCallback().getChatRoomLinkAddresses(enterChatRoomData.getRoomId(), enterChatRoomData.isIndependentMode() ? null : enterChatRoomData.getAccount());
            if (chatRoomLinkAddresses == null || chatRoomLinkAddresses.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[53];
                for (int i = 0; i < 53; i++) {
                    int ch = "kix vssq xsoir jvsq ett jempih0 ew kix iqtx}0 vssqMhA".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        // Printable codes are moved back by 37 and wrapped into the 94-character
                        // range. For example, 33 becomes -4, the remainder stays -4, adding 94
                        // gives 90, and adding 33 gives 123.
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                Logger.info(builder.append(new String(chars)).append(enterChatRoomData.getRoomId()).toString());
            } else {
                linkResponse.setAddresses(chatRoomLinkAddresses);
                StringBuilder builder = new StringBuilder();
                char[] chars = new char[44];
                for (int i = 0; i < 44; i++) {
                    int ch = "kix vssq xsoir jvsq ett wyggiww0 xsoirw evi ".charAt(i);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        shifted = shifted < 0 ? shifted + 94 : shifted;
                        ch = shifted + 33;
                    }
                    chars[i] = (char) ch;
                }
                Logger.info(builder.append(new String(chars)).append(Arrays.toString(chatRoomLinkAddresses.toArray())).toString());
                return linkResponse;
            }
        } catch (Throwable th) {
            // Catching Throwable also covers exceptions thrown by the app's callback, so a faulty
            // callback still yields a response.
            th.printStackTrace();
            if (enterChatRoomData == null) {
                char[] chars = new char[96];
                for (; index < 96; index++) {
                    int ch = "kix vssq xsoir jvsq ett i|gitxmsr0 irxiv vssq hexe mw rypp% Qe}fi xli vssq lew fiir viwix fijsvi"
                            .charAt(index);
                    if (ch <= 127 && ch >= 33) {
                        ch -= 37;
                        int shifted = ch % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[index] = (char) ch;
                }
                Logger.info(new String(chars));
            } else {
                Logger.info(ReviewConfig.decodeString("kix vssq xsoir jvsq ett i|gitxmsr0 vssqMhA") + enterChatRoomData.getRoomId()
                        + ReviewConfig.decodeString("0 ivvsvA") + th.getMessage() + ReviewConfig.decodeString("0 qe}fi xli geppfego xlvs{w i|gitxmsr%"));
            }
        }
        sessionPacket.setTimeout((short) 1001);
        return linkResponse;
    }

    private void sendLinkRequest(EnterChatRoomData enterChatRoomData, LinkRequest linkRequest) {
        handleLinkResponse(buildLinkRequest(enterChatRoomData), linkRequest);
    }

    /**
     * This is the shared end of both request paths. Addresses are stored only when the response is
     * ok. The callback receives the status at most once because it is set to null afterwards, and
     * the pending entry is removed last.
     */
    private void handleLinkResponse(LinkResponse linkResponse, LinkRequest linkRequest) {
        if (linkResponse.isOk()) {
            storeLinkAddresses(linkRequest.roomId, linkResponse.getAddresses());
        }
        TokenCallback tokenCallback = linkRequest.callback;
        if (tokenCallback != null) {
            tokenCallback.onGetRoomToken(linkResponse.getStatus());
            linkRequest.callback = null;
        }
        removePendingRequest(linkRequest.roomId);
    }
}

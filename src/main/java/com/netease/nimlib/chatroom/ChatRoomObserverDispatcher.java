/*
 * Forwards chat room events to EventDispatcher, naming each one with the fixed prefix
 * "ChatRoomServiceObserver" plus a suffix that the method rebuilds from a stored string on every
 * call. The methods are static and keep no state, and each builds its own suffix, so call order
 * does not matter. reportMessages is the only method that does extra work: it first reports every
 * message to SendMessageReporter with result 200, then sends the whole list as one event.
 */
package com.netease.nimlib.chatroom;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.event.EventDispatcher;
import com.netease.nimlib.report.SendMessageReporter;
import com.netease.nimlib.sdk.chatroom.model.CdnRequestData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomTagsUpdateEvent;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.session.IMMessageImpl;

import java.util.List;

public class ChatRoomObserverDispatcher {
    public static void onMessage(IMMessageImpl message) {
        // the event name suffix is stored shifted and restored character by character
        char[] chars = new char[17];
        for (int i = 0; i < 17; i++) {
            int ch = "3sfwivziQwkWxexyw".charAt(i);
            // Characters outside 33..127 are copied unchanged, and only those inside it go through
            // DB.hW.
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    // A negative result is wrapped by adding 94, so after the +33 offset a mapped
                    // character stays within 33..126.
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        // The payload is passed along as given; no null check is made here.
        EventDispatcher.send("ChatRoomServiceObserver".concat(new String(chars)), message);
    }

    /**
     * Uses the same per-character loop as onMessage, with its own stored suffix of 18 characters.
     */
    public static void onTagsUpdate(ChatRoomTagsUpdateEvent event) {
        char[] chars = new char[18];
        for (int i = 0; i < 18; i++) {
            int ch = "3sfwivziXekwYthexi".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        EventDispatcher.send("ChatRoomServiceObserver".concat(new String(chars)), event);
    }

    /**
     * Rebuilds a 20-character suffix the same way and sends the status change data under the
     * resulting name.
     */
    public static void onStatusChange(ChatRoomStatusChangeData data) {
        char[] chars = new char[20];
        for (int i = 0; i < 20; i++) {
            int ch = "3sfwivziSrpmriWxexyw".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        EventDispatcher.send("ChatRoomServiceObserver".concat(new String(chars)), data);
    }

    /**
     * Rebuilds its own 20-character suffix and sends the kick-out event unchanged.
     */
    public static void onKickOut(ChatRoomKickOutEvent event) {
        char[] chars = new char[20];
        for (int i = 0; i < 20; i++) {
            int ch = "3sfwivziOmgoSyxIzirx".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        EventDispatcher.send("ChatRoomServiceObserver".concat(new String(chars)), event);
    }

    /**
     * Rebuilds a 22-character suffix and sends the CDN request data under that name.
     */
    public static void onCdnRequest(CdnRequestData data) {
        char[] chars = new char[22];
        for (int i = 0; i < 22; i++) {
            int ch = "3sfwivziGhrViuyiwxHexe".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        EventDispatcher.send("ChatRoomServiceObserver".concat(new String(chars)), data);
    }

    public static void onAttachmentProgress(String uuid, long transferred, long total) {
        // The progress object is built from the three arguments before the event name is rebuilt,
        // and it becomes the event payload.
        AttachmentProgress progress = new AttachmentProgress(uuid, transferred, total);
        char[] chars = new char[26];
        for (int i = 0; i < 26; i++) {
            int ch = "3sfwivziExxeglqirxTvskviww".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        EventDispatcher.send("ChatRoomServiceObserver".concat(new String(chars)), progress);
    }

    /**
     * A null list throws in the reporting loop before any event is sent, while an empty list still
     * sends the event.
     */
    public static void reportMessages(List<IMMessageImpl> messages) {
        for (IMMessageImpl message : messages) {
            // Each message is reported with the fixed result 200 before observers see the list.
            SendMessageReporter.getInstance().reportMessageResult(message, 200);
        }
        char[] chars = new char[22];
        for (int i = 0; i < 22; i++) {
            int ch = "3sfwivziVigimziQiwweki".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        EventDispatcher.send("ChatRoomServiceObserver".concat(new String(chars)), messages);
    }
}

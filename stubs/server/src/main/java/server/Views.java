package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneOffset;
import java.util.Map;

/**
 * Renders the store's records under the field names of the app's Gson models (UserInfo and its
 * base UserProperties, FollowInfo, UserBasicInfo, LiveChannelInfo, BagPropertyItem...).
 */
final class Views {
    private Views() {
    }

    /** The relation as UserInfo.follow_status reads it: "->" I follow them, "<>" both ways. */
    static String followStatus(Store.Account viewer, Store.Account target) {
        if (viewer == null || viewer == target || !viewer.following.containsKey(target.uid)) {
            return "";
        }
        return target.following.containsKey(viewer.uid) ? "<>" : "->";
    }

    static int followers(Store store, Store.Account account) {
        int count = 0;
        for (Store.Account other : store.accounts.values()) {
            if (!other.deleted && other.following.containsKey(account.uid)) {
                count++;
            }
        }
        return count;
    }

    /** Age in whole years from the profile's birthday (seconds since the epoch), else 0. */
    static int age(Store.Account account) {
        if (!account.profile.has("birthday")) {
            return 0;
        }
        long birthday = account.profile.get("birthday").getAsLong();
        if (birthday <= 0) {
            return 0;
        }
        LocalDate born = Instant.ofEpochSecond(birthday).atZone(ZoneOffset.UTC).toLocalDate();
        return Math.max(0, Period.between(born, LocalDate.now(ZoneOffset.UTC)).getYears());
    }

    /** The fields that every user view carries (UserProperties). */
    static JsonObject basic(Store.Account account) {
        JsonObject out = account.profile.deepCopy();
        out.addProperty("uid", account.uid);
        if (!out.has("nickname")) {
            out.addProperty("nickname", "");
        }
        if (!out.has("avatar_url")) {
            out.addProperty("avatar_url", "");
        }
        out.addProperty("age", age(account));
        return out;
    }

    /** A UserInfo as [viewer] sees [account]; the account's own view adds coins and sessions. */
    static JsonObject user(Store store, Store.Account account, Store.Account viewer) {
        JsonObject out = basic(account);
        out.addProperty("ctime", account.createdAt / 1000);
        out.addProperty("follower", followers(store, account));
        out.addProperty("following", account.following.size());
        out.addProperty("beans", account.beans);
        out.addProperty("total_specie", account.beans);
        out.addProperty("is_block", viewer != null && viewer.blocked.containsKey(account.uid));
        out.addProperty("follow_status", followStatus(viewer, account));
        out.addProperty("has_greeted", viewer != null && account.greetedBy.containsKey(viewer.uid) ? 1 : 0);
        out.addProperty("has_monthly_card", account.vipCardUntil > store.now());
        JsonArray wall = giftWall(store, account);
        out.add("gift_wall", wall);
        Store.Room room = account.liveId.isEmpty() ? null : store.rooms.get(account.liveId);
        if (room != null && !"ended".equals(room.state)) {
            out.addProperty("live_id", room.liveId);
            out.addProperty("room_id", room.roomId);
            out.addProperty("chat_room_id", room.chatRoomId);
            out.add("live_channel_info", channel(room));
        }
        if (viewer == account) {
            out.addProperty("coins", account.coins);
            out.addProperty("display_coins", account.coins);
            out.addProperty("user_cost_coins", account.spent);
            out.addProperty("phone", account.phone);
            out.addProperty("yun_xin_token", account.imToken);
            out.add("package_items", wornItems(store, account));
        }
        return out;
    }

    /** The session's own UserInfo, carrying the token the caller signed in with. */
    static JsonObject self(Store store, Store.Account account, String token) {
        JsonObject out = user(store, account, account);
        out.addProperty("token", token);
        return out;
    }

    /** LiveChannelInfo: where a live account can be watched. */
    static JsonObject channel(Store.Room room) {
        JsonObject out = new JsonObject();
        out.addProperty("live_id", room.liveId);
        out.addProperty("room_id", room.roomId);
        out.addProperty("room_type", room.roomType);
        out.addProperty("mode_type", room.modeType);
        out.addProperty("anchor_uid", Long.parseLong(room.anchorUid));
        out.addProperty("uid", Long.parseLong(room.anchorUid));
        return out;
    }

    /** UserGiftItem per gift received: its icon and how many came in. */
    static JsonArray giftWall(Store store, Store.Account account) {
        JsonArray wall = new JsonArray();
        for (Map.Entry<String, Integer> entry : account.giftsReceived.entrySet()) {
            Store.Gift gift = store.gifts.get(entry.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("icon_url", gift == null ? "" : gift.icon());
            item.addProperty("cnt", entry.getValue());
            wall.add(item);
        }
        return wall;
    }

    /** BagPropertyItem for one item of a bag. */
    static JsonObject bagItem(Store store, Store.BagItem item) {
        JsonObject res = new JsonObject();
        res.addProperty("item_name", item.def.name());
        res.addProperty("item_rsc_type", item.def.type());
        res.addProperty("item_display_url", item.def.displayUrl());
        res.addProperty("item_anim_url", item.def.animUrl());
        res.addProperty("item_rsc_url", item.def.animUrl());
        res.addProperty("expire_at", item.expiresAt / 1000);
        JsonObject out = new JsonObject();
        out.addProperty("item_id", item.def.id());
        out.addProperty("item_type", item.def.type());
        out.addProperty("unique_id", item.uniqueId);
        out.addProperty("remain_sec", Math.max(0, (item.expiresAt - store.now()) / 1000));
        out.addProperty("is_new", !item.seen);
        out.addProperty("status", item.worn ? 1 : 0);
        out.add("item", res);
        return out;
    }

    /** The worn items by type (PersonalDecorationsData holds one per item type). */
    static JsonObject wornItems(Store store, Store.Account account) {
        JsonObject out = new JsonObject();
        for (Store.BagItem item : account.bag) {
            if (item.worn && item.expiresAt > store.now()) {
                out.add(item.def.type(), bagItem(store, item).getAsJsonObject("item"));
            }
        }
        return out;
    }
}
